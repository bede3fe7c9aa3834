/*
 * Builds a Spring MessageSourceAccessor over resource bundles with the given basename, read as
 * UTF-8, so callers can resolve messages by code and arguments.
 */
package ru.cg.webbpm.modules.core.runtime.api;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.ResourceBundleMessageSource;

public class MessageBundleUtils {
	public static MessageSourceAccessor createAccessor(String basename) {
		ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
		messageSource.setBasename(basename);
		messageSource.setDefaultEncoding("UTF-8");
		return new MessageSourceAccessor(messageSource);
	}
}
