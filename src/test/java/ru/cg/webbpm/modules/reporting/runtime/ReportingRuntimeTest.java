/*
 * Exercises the reporting runtime through contexts from ReportExample.start and through the
 * manager directly. Generation must hand the engine the template bytes, format, parameters and
 * datasource. Selection must prefer the heaviest accepting provider, and the earlier one on equal
 * weight. A template that no provider accepts must raise RuntimeReportingException naming its
 * path.
 */
package ru.cg.webbpm.modules.reporting.runtime;

import static org.junit.jupiter.api.Assertions.*;
import static ru.cg.webbpm.modules.reporting.runtime.ReportExample.provider;
import static ru.cg.webbpm.modules.reporting.runtime.ReportExample.start;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.ReportGenerationService;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;
import ru.cg.webbpm.modules.reporting.runtime.impl.exception.RuntimeReportingException;
import ru.cg.webbpm.modules.reporting.runtime.impl.manager.ReportingServiceManagerImpl;

class ReportingRuntimeTest {
	private static final String TEMPLATE = "reports/sales.q1.jrxml";

	@Test
	void generatesReportWithChosenEngine() {
		// This echo engine joins all its inputs with |, so a single assertion checks what reached
		// it.
		ReportingService engine = (template, format, params, datasource) -> String.join("|",
				new String(template.getTemplateContent()), format.name(), params.toString(), datasource).getBytes();
		// Resources return the path plus " bytes", which proves the template was loaded by its
		// path.
		try (var context = start(path -> (path + " bytes").getBytes(),
				provider(1, template -> true, engine))) {
			var report = context.getBean(ReportGenerationService.class)
					.generate(Map.of("year", 2026), TEMPLATE, OutputFormat.PDF, "jdbc/sales");
			// Only the last extension, .jrxml, is dropped, leaving sales.q1, and pdf is added from
			// the format.
			assertEquals("sales.q1.pdf", report.getFileName());
			assertEquals(TEMPLATE + " bytes|PDF|{year=2026}|jdbc/sales", new String(report.getFileContent()));
		}
	}

	@Test
	void picksHeaviestAcceptingProviderKeepingEarlierOnTie() {
		ReportingService first = (template, format, params, datasource) -> null;
		ReportingService second = (template, format, params, datasource) -> null;
		ReportTemplate template = new ReportTemplate();
		// The weight-9 provider throws from accept and the weight-8 one refuses. The expected
		// winner is the first of the two equal weight-1 acceptors.
		var tie = List.of(provider(9, t -> {
			throw new IllegalStateException();
		}, second), provider(8, t -> false, second), provider(1, t -> true, first), provider(1, t -> true, second));
		assertSame(first, new ReportingServiceManagerImpl(tie).getService(template));
		// With both accepting, weight 2 wins even though it is listed second.
		assertSame(second, new ReportingServiceManagerImpl(List.of(provider(1, t -> true, first),
				provider(2, t -> true, second))).getService(template));
	}

	@Test
	void reportsTemplatePathWhenNoProviderAccepts() {
		// A null service is enough here because the only provider never accepts.
		try (var context = start(path -> new byte[0], provider(1, t -> false, null))) {
			var ex = assertThrows(RuntimeReportingException.class, () -> context
					.getBean(ReportGenerationService.class).generate(Map.of(), TEMPLATE, OutputFormat.PDF, null));
			// The message must name the template path in exactly this wording.
			assertEquals("No reporting provider suits the template " + TEMPLATE, ex.getMessage());
		}
	}
}
