/*
 * Turns a template path, parameters and an output format into a named report file, passing the
 * datasource JNDI name along, which may be null.
 */
package ru.cg.webbpm.modules.reporting.runtime.api;

import java.util.Map;

import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;
import ru.cg.webbpm.modules.reporting.runtime.api.model.ReportModel;

public interface ReportGenerationService {
	ReportModel generate(Map<String, Object> parameters, String template, OutputFormat outputFormat,
			String datasourceJndiName);
}
