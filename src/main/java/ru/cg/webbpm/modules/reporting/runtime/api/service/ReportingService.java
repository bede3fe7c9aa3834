/*
 * Engine contract that renders a template's bytes into output bytes for the requested format,
 * given the parameters and the datasource JNDI name as passed in.
 */
package ru.cg.webbpm.modules.reporting.runtime.api.service;

import java.util.Map;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;

public interface ReportingService {
	byte[] generate(ReportTemplate reportTemplate, OutputFormat outputFormat, Map<String, Object> parameters,
			String datasourceJndiName);
}
