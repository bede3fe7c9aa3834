/*
 * Picks the reporting service for a template from every injected provider. Each provider is asked
 * whether it accepts the template. Among those that accept, the one with the highest weight
 * supplies the service. If none accepts, a localized exception naming the template path is thrown.
 */
package ru.cg.webbpm.modules.reporting.runtime.impl.manager;

import java.util.Comparator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import ru.cg.webbpm.modules.reporting.api.common.ReportTemplateChecker;
import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.manager.ReportingServiceManager;
import ru.cg.webbpm.modules.reporting.runtime.api.provider.ReportingServiceProvider;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;
import ru.cg.webbpm.modules.reporting.runtime.impl.exception.RuntimeReportingException;

@Component
public class ReportingServiceManagerImpl implements ReportingServiceManager {
	private final List<ReportingServiceProvider> reportingServiceProviders;

	@Autowired
	public ReportingServiceManagerImpl(List<ReportingServiceProvider> reportingServiceProviders) {
		this.reportingServiceProviders = reportingServiceProviders;
	}

	@Override
	public ReportingService getService(ReportTemplate reportTemplate) {
		return getProvider(reportTemplate).getService();
	}

	private ReportingServiceProvider getProvider(ReportTemplate reportTemplate) {
		return reportingServiceProviders.stream()
				.filter(provider -> {
					// A provider whose check throws counts as not accepting, so one faulty
					// provider cannot abort the choice among the others.
					try {
						return provider.accept(reportTemplate);
					} catch (Exception ex) {
						return false;
					}
				})
				.max(Comparator.comparingDouble(ReportTemplateChecker::weight))
				.orElseThrow(() -> new RuntimeReportingException(
						"reporting.no.suitable.provider", reportTemplate.getTemplatePath()));
	}
}
