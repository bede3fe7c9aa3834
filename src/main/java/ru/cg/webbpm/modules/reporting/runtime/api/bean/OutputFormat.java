/*
 * The two output formats a report can be generated in.
 */
package ru.cg.webbpm.modules.reporting.runtime.api.bean;

public enum OutputFormat {
	PDF, HTML
}
