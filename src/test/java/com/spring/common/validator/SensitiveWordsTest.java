/*
 * Checks that a field marked @SensitiveWords fails validation when its text contains a word from
 * the sensitive_words table, passes when it contains none or is null, and that the word list is
 * then held in itemCache under "words". The test inserts two rows, clears the cache, validates
 * three values and finally inspects the cache entry.
 */
package com.spring.common.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spring.common.validator.constraints.SensitiveWords;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import net.sf.ehcache.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * {@code @SensitiveWords} through the host's LocalValidatorFactoryBean, the words read from the
 * table and cached in itemCache.
 */
@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:test-context.xml")
public class SensitiveWordsTest {

    static class Comment {
        @SensitiveWords
        String text;

        Comment(String text) {
            this.text = text;
        }
    }

    @Autowired
    private Validator validator;

    @Autowired
    private Cache itemCache;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    public void valueHoldingAListedWordIsRefused() {
        jdbc.update("INSERT INTO sensitive_words (word) VALUES ('赌博'), ('诈骗')");
        // Emptying the cache means validation must read the word list from the table again and so
        // sees the two inserted rows.
        itemCache.removeAll();

        // This text contains the second inserted word, so exactly one violation is expected.
        Set<ConstraintViolation<Comment>> refused = validator.validate(new Comment("这里有诈骗信息"));
        assertEquals(1, refused.size());
        assertEquals("含有敏感词", refused.iterator().next().getMessage());
        assertTrue(validator.validate(new Comment("今天天气很好")).isEmpty());
        assertTrue(validator.validate(new Comment(null)).isEmpty());
        // Both sides become sets, so the order of the cached list does not matter.
        assertEquals(new HashSet<Object>(Arrays.asList("赌博", "诈骗")),
                new HashSet<Object>((List<?>) itemCache.get("words").getObjectValue()));
    }
}
