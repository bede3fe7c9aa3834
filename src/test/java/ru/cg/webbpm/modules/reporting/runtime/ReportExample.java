/*
 * Command-line runner that wires a file-system ResourceProvider and one engine into a Spring
 * context. It then asks ReportGenerationService for a report and prints the report's name and
 * text. The arguments are the template path, an OutputFormat name, and then NAME=value pairs. The
 * tests reuse the static helpers start and provider to build contexts and providers from lambdas.
 */
package ru.cg.webbpm.modules.reporting.runtime;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import ru.cg.webbpm.modules.reporting.api.common.bean.ReportTemplate;
import ru.cg.webbpm.modules.reporting.runtime.api.ReportGenerationService;
import ru.cg.webbpm.modules.reporting.runtime.api.bean.OutputFormat;
import ru.cg.webbpm.modules.reporting.runtime.api.provider.ReportingServiceProvider;
import ru.cg.webbpm.modules.reporting.runtime.api.service.ReportingService;
import ru.cg.webbpm.modules.resources.api.ResourceProvider;

/** The calling application; its engine is a minimal text engine that fills ${NAME} in .html templates. */
public class ReportExample {
	public static void main(String[] args) {
		Map<String, Object> parameters = new HashMap<>();
		// Arguments from index 2 on are parameters. A split limit of 2 keeps further = signs in
		// the value, so a=b=c maps a to b=c. An argument with no = has no pair[1] and throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 2; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			parameters.put(pair[0], pair[1]);
		}
		// Paths resolve against the working directory. IOException is rethrown unchecked because
		// the lambda's interface method declares no checked exceptions.
		ResourceProvider resources = path -> {
			try {
				return Files.readAllBytes(Paths.get(path));
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		};
		// Format and datasource are ignored, so PDF and HTML yield the same text.
		ReportingService engine = (template, format, params, datasource) -> {
			String text = new String(template.getTemplateContent(), StandardCharsets.UTF_8);
			for (Map.Entry<String, Object> param : params.entrySet()) {
				// Replaces every literal ${key} with String.valueOf(value), so a null value prints
				// as null. Placeholders without a parameter stay as written. Replacement follows
				// map order, so a value containing another ${...} may or may not be filled.
				text = text.replace("${" + param.getKey() + "}", String.valueOf(param.getValue()));
			}
			return text.getBytes(StandardCharsets.UTF_8);
		};
		// Weight 1 and accepting only paths ending in .html, so for any other template no provider
		// accepts and generation throws.
		var html = provider(1, template -> template.getTemplatePath().endsWith(".html"), engine);
		// Try-with-resources closes the context after printing.
		try (var context = start(resources, html)) {
			// args[1] must match an enum constant exactly, such as HTML, or valueOf throws
			// IllegalArgumentException. The datasource name is null.
			var report = context.getBean(ReportGenerationService.class)
					.generate(parameters, args[0], OutputFormat.valueOf(args[1]), null);
			System.out.println(report.getFileName());
			// Decodes as UTF-8, the same charset the engine encoded with.
			System.out.println(new String(report.getFileContent(), StandardCharsets.UTF_8));
		}
	}

	/**
	 * Registers both collaborators before scanning the impl package, so scanned components can
	 * have them injected. refresh must come last to create the beans, and the caller owns the
	 * returned context and must close it.
	 */
	static AnnotationConfigApplicationContext start(ResourceProvider resources, ReportingServiceProvider provider) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.registerBean(ResourceProvider.class, () -> resources);
		context.registerBean(ReportingServiceProvider.class, () -> provider);
		context.scan("ru.cg.webbpm.modules.reporting.runtime.impl");
		context.refresh();
		return context;
	}

	/**
	 * The predicate runs on every accept call, so a predicate that throws makes accept throw.
	 */
	static ReportingServiceProvider provider(double weight, Predicate<ReportTemplate> accept,
			ReportingService service) {
		return new ReportingServiceProvider() {
			@Override
			public boolean accept(ReportTemplate reportTemplate) {
				return accept.test(reportTemplate);
			}

			@Override
			public double weight() {
				return weight;
			}

			@Override
			public ReportingService getService() {
				return service;
			}
		};
	}
}
