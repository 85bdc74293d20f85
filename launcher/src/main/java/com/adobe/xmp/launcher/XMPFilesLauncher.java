/*
 * run checks the arguments, then starts an embedded OSGi framework found through ServiceLoader. It
 * installs the bundle files in name order, starts each one that is not a fragment and waits up to
 * 30 seconds for the service. It calls getXMP or putXMP by reflection and prints the outcome to
 * the given stream. The status is 0 on success, 1 when the service never appears or its call
 * throws, and 2 for bad arguments. Once started, the framework is stopped on the way out of run.
 */
package com.adobe.xmp.launcher;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Starts Apache Felix with the bundles in the "bundles" folder beside this class's jar, waits for
 * the IXMPFiles service and reads ("get FILE") or writes ("put FILE XMPFILE") a file's XMP packet
 * through it.
 */
public class XMPFilesLauncher {

	public static void main(String[] args) throws Exception {
		System.exit(run(args, System.out));
	}

	/**
	 * Package-private and returning the status, so callers such as tests can run it without ending
	 * the JVM.
	 */
	static int run(String[] args, PrintStream out) throws Exception {
		// get takes exactly two arguments and put exactly three; any other count or verb prints
		// the usage and returns 2.
		boolean get = args.length == 2 && args[0].equals("get");
		if (!get && !(args.length == 3 && args[0].equals("put"))) {
			out.println("Usage: get FILE | put FILE XMPFILE");
			return 2;
		}
		// home is the parent of the jar or class folder this class was loaded from; the cache and
		// the bundles folder are resolved against it.
		File home = new File(XMPFilesLauncher.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile();
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, new File(home, "felix-cache").getPath());
		// The storage is cleaned when the framework is first initialized, so bundles cached by an
		// earlier run are not reused.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// Uses the first FrameworkFactory on the class path; if there is none, next throws
		// NoSuchElementException.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		try {
			BundleContext context = framework.getBundleContext();
			File[] files = new File(home, "bundles").listFiles();
			// Sorting makes the install order, and so the start order, the same on every run and
			// platform.
			Arrays.sort(files);
			List<Bundle> bundles = new ArrayList<Bundle>();
			// Every bundle is installed before any is started, so resolving one can use packages
			// from all the others.
			for (File file : files) {
				bundles.add(context.installBundle(file.toURI().toString()));
			}
			for (Bundle bundle : bundles) {
				// slf4j-simple is a fragment of slf4j-api, and a fragment is not started
				if (bundle.getHeaders().get(Constants.FRAGMENT_HOST) == null) {
					bundle.start();
				}
			}
			// The service is tracked by its class name, so the launcher needs no compile-time
			// dependency on the interface.
			ServiceTracker<Object, Object> tracker = new ServiceTracker<Object, Object>(context, "com.adobe.xmp.worker.files.IXMPFiles", null);
			// all services: the launcher calls the service by reflection, whatever class loader sees its interface
			tracker.open(true);
			// Null after 30000 ms means no such service was registered in time.
			Object service = tracker.waitForService(30000);
			if (service == null) {
				out.println("The IXMPFiles service did not start");
				return 1;
			}
			File file = new File(args[1]);
			try {
				if (get) {
					byte[] xmp = (byte[]) service.getClass().getMethod("getXMP", File.class).invoke(service, file);
					out.println(xmp == null ? file + " has no XMP packet" : new String(xmp, StandardCharsets.UTF_8));
				} else {
					byte[] xmp = Files.readAllBytes(new File(args[2]).toPath());
					// The listener type comes from the service's own class loader, so the proxy
					// implements the same IListener class that the putXMP signature names.
					Class<?> listenerType = service.getClass().getClassLoader().loadClass("com.adobe.versioncue.nativecomm.IRequest$IListener");
					Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] { listenerType },
							(proxy, method, values) -> {
								// values holds the request, the task and the progress, so each
								// callback prints the task and its progress.
								out.println("progress " + values[1] + " " + values[2]);
								return null;
							});
					service.getClass().getMethod("putXMP", File.class, byte[].class, listenerType).invoke(service, file, xmp, listener);
					out.println("Wrote the XMP packet of " + args[2] + " into " + file);
				}
			} catch (InvocationTargetException e) {
				// Reflection wraps whatever the service threw; the message of that cause is
				// printed.
				out.println("Error: " + e.getCause().getMessage());
				return 1;
			}
			return 0;
		} finally {
			framework.stop();
			// Waits at most 10 seconds for the shutdown to finish.
			framework.waitForStop(10000);
		}
	}
}
