/*
 * Declares a Bean Validation constraint that SensitiveWordsValidator checks, usable on fields,
 * methods and parameters and kept at runtime; message, groups and payload are the three members
 * that javax.validation requires of every constraint.
 */
package com.spring.common.validator.constraints;

import com.spring.common.validator.internal.constraintvalidators.SensitiveWordsValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 敏感词校验: 值中含有敏感词时校验不通过
 */
@Documented
@Constraint(validatedBy = SensitiveWordsValidator.class)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface SensitiveWords {

	String message() default "含有敏感词";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
