/*
 * Unchecked exception whose message is resolved from a MessageSourceAccessor by code and arguments
 * at construction, so the accessor must not be null.
 */
package ru.cg.webbpm.modules.reporting.runtime.api.exception;

import org.springframework.context.support.MessageSourceAccessor;

public class ReportingException extends RuntimeException {
	public ReportingException(String messageCode, MessageSourceAccessor messageSource, Object... messageArgs) {
		// Passes a null cause, so only the resolved message is kept.
		this(messageCode, messageSource, null, messageArgs);
	}

	public ReportingException(String messageCode, MessageSourceAccessor messageSource, Throwable cause,
			Object... messageArgs) {
		super(messageSource.getMessage(messageCode, messageArgs), cause);
	}
}
