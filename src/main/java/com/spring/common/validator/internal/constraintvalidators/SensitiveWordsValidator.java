/*
 * Bean Validation check for @SensitiveWords: a string fails when it contains any word from a list
 * loaded through QueryDAO and cached under the key words in the injected Ehcache cache.
 */
package com.spring.common.validator.internal.constraintvalidators;

import com.spring.common.validator.constraints.SensitiveWords;

import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import jp.terasoluna.fw.dao.QueryDAO;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.springframework.beans.factory.annotation.Autowired;

public class SensitiveWordsValidator implements
	ConstraintValidator<SensitiveWords, String> {

	@Autowired
	QueryDAO queryDao;

	@Autowired
	Cache itemCache;

	@Override
	public void initialize(SensitiveWords constraintAnnotation) {

	}

	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) {
		// 未输入的值不做校验
		if (value == null) {
			return true;
		}
		List<String> list = null;
		// The database is queried only while the cache holds no words entry, and later calls reuse
		// the cached list.
		if (itemCache.get("words") == null) {
			list = queryDao.executeForObjectList("FrameWork.getWords", null);
			Element element = new Element("words", list);
			itemCache.put(element);
			itemCache.flush();
		}else{
			list = (List<String>) itemCache.get("words").getObjectValue();
		}

		// Matching is a plain substring test, so the word ab rejects cabin.
		for (String word : list) {
			if (value.contains(word)) {
				return false;
			}
		}

		return true;
	}
}
