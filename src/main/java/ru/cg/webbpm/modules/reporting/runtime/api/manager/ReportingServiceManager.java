/*
 * Maps a template to the ReportingService that will render it.
 */
package ru.cg.webbpm.modules.reporting.runtime.api.manager;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;

public interface ReportingServiceManager {
	ReportingService getService(ReportTemplate reportTemplate);
}
