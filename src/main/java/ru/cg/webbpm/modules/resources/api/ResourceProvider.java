/*
 * Loads a resource's bytes by path; the example reads them from the file system.
 */
package ru.cg.webbpm.modules.resources.api;

public interface ResourceProvider {
	byte[] getResourceAsBytesByPath(String path);
}
