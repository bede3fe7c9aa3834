/*
 * Turns a template path into a finished report file. The template's bytes are read through the
 * resource provider, the manager picks the reporting service that fits the template, and that
 * service renders the bytes in the requested format. The output name is the template's file name
 * without its last extension, plus the lower-cased format name. The instance keeps only its two
 * injected collaborators, so calls share no state.
 */
package ru.cg.webbpm.modules.reporting.runtime.impl;

import java.nio.file.Paths;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.ReportGenerationService;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;
import ru.cg.webbpm.modules.reporting.runtime.api.manager.ReportingServiceManager;
import ru.cg.webbpm.modules.reporting.runtime.api.model.ReportModel;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;
import ru.cg.webbpm.modules.resources.api.ResourceProvider;

@Component
public class ReportGenerationServiceImpl implements ReportGenerationService {
	private ResourceProvider resourceProvider;
	private ReportingServiceManager reportingServiceManager;

	@Autowired
	public ReportGenerationServiceImpl(ResourceProvider resourceProvider,
			ReportingServiceManager reportingServiceManager) {
		this.resourceProvider = resourceProvider;
		this.reportingServiceManager = reportingServiceManager;
	}

	@Override
	public ReportModel generate(Map<String, Object> parameters, String template, OutputFormat outputFormat,
			String datasourceJndiName) {
		ReportTemplate reportTemplate = loadTemplate(template);
		ReportingService reportingService = getService(reportTemplate);
		byte[] reportContent = reportingService.generate(reportTemplate, outputFormat, parameters, datasourceJndiName);
		// For a template "reports/invoice.jrxml" and a format whose string form is "PDF",
		// getOutFileName gives "invoice", so the file is "invoice.pdf".
		String fileName = getOutFileName(template) + "." + outputFormat.toString().toLowerCase();
		ReportModel result = new ReportModel();
		result.setFileName(fileName);
		result.setFileContent(reportContent);
		return result;
	}

	private ReportTemplate loadTemplate(String template) {
		ReportTemplate reportTemplate = new ReportTemplate();
		reportTemplate.setTemplatePath(template);
		// The path is kept next to the content because the manager puts it into its "no suitable
		// provider" error message.
		reportTemplate.setTemplateContent(resourceProvider.getResourceAsBytesByPath(template));
		return reportTemplate;
	}

	private String getOutFileName(String templateName) {
		// Only the last path element is kept, so any directories in the template path never reach
		// the output name.
		String fileName = Paths.get(templateName).getFileName().toString();
		int dotIdx = fileName.lastIndexOf(".");
		// The cut is at the last dot, so "a.b.jrxml" becomes "a.b". A name with no dot gives an
		// index of -1 here, and substring then throws StringIndexOutOfBoundsException.
		return fileName.substring(0, dotIdx);
	}

	private ReportingService getService(ReportTemplate reportTemplate) {
		return reportingServiceManager.getService(reportTemplate);
	}
}
