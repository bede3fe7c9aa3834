/*
 * Pairs a ReportingService with the accept and weight checks that decide whether, and how
 * strongly, it applies to a template.
 */
package ru.cg.webbpm.modules.reporting.runtime.api.provider;

import ru.cg.webbpm.modules.reporting.api.common.ReportTemplateChecker;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;

public interface ReportingServiceProvider extends ReportTemplateChecker {
	ReportingService getService();
}
