/*
 * Reporting exception whose message codes are looked up in the runtime reporting message bundle.
 * Each constructor hands the parent the code and the shared accessor, plus an optional cause and
 * optional format arguments.
 */
package ru.cg.webbpm.modules.reporting.runtime.impl.exception;

import org.springframework.context.support.MessageSourceAccessor;

import ru.cg.webbpm.modules.core.runtime.api.MessageBundleUtils;
import ru.cg.webbpm.modules.reporting.runtime.api.exception.ReportingException;

public class RuntimeReportingException extends ReportingException {
	/**
	 * Created once when the class loads and shared by every instance.
	 */
	private static final MessageSourceAccessor DEFAULT_MESSAGE_SOURCE = MessageBundleUtils
			.createAccessor("ru/cg/webbpm/modules/reporting/runtime/i18n/messages");

	public RuntimeReportingException(String messageCode) {
		super(messageCode, DEFAULT_MESSAGE_SOURCE);
	}

	/**
	 * A call with just a code and a Throwable binds to the (String, Throwable) constructor,
	 * because Java tries fixed-arity overloads before varargs ones.
	 */
	public RuntimeReportingException(String messageCode, Object... messageArgs) {
		super(messageCode, DEFAULT_MESSAGE_SOURCE, messageArgs);
	}

	public RuntimeReportingException(String messageCode, Throwable cause) {
		super(messageCode, DEFAULT_MESSAGE_SOURCE, cause);
	}

	public RuntimeReportingException(String messageCode, Throwable cause, Object... messageArgs) {
		super(messageCode, DEFAULT_MESSAGE_SOURCE, cause, messageArgs);
	}
}
