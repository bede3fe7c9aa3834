/*
 * Mutable holder that pairs a template's path with its raw bytes. The example selects its engine
 * by the path's suffix, and engines read the bytes.
 */
package ru.cg.webbpm.modules.reporting.api.common.bean;

public class ReportTemplate {
	private String templatePath;
	private byte[] templateContent;

	public String getTemplatePath() {
		return templatePath;
	}

	public void setTemplatePath(String templatePath) {
		this.templatePath = templatePath;
	}

	public byte[] getTemplateContent() {
		return templateContent;
	}

	public void setTemplateContent(byte[] templateContent) {
		this.templateContent = templateContent;
	}
}
