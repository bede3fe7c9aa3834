/*
 * Result of generation: a file name, whose extension follows the output format (sales.q1.jrxml
 * with PDF becomes sales.q1.pdf in the test), and the rendered bytes.
 */
package ru.cg.webbpm.modules.reporting.runtime.api.model;

public class ReportModel {
	private String fileName;
	private byte[] fileContent;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getFileContent() {
		return fileContent;
	}

	public void setFileContent(byte[] fileContent) {
		this.fileContent = fileContent;
	}
}
