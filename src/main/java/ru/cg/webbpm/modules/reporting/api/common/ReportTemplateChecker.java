/*
 * Lets an implementation say whether it handles a template and what weight it carries when several
 * accept.
 */
package ru.cg.webbpm.modules.reporting.api.common;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;

public interface ReportTemplateChecker {
	boolean accept(ReportTemplate reportTemplate);

	double weight();
}
