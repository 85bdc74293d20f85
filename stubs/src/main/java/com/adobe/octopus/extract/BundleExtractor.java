/*
 * Stand-in for the bundle extractor, which can't be had: copies a file or a folder with its files
 * from the bundle, or else the class path, of a class into a temporary folder.
 */
package com.adobe.octopus.extract;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class BundleExtractor {
    private final Class<?> owner;
    private File root;

    public BundleExtractor(Class<?> owner) {
        this.owner = owner;
    }

    /** Extracts the file and gives it the run bit. */
    public File extractExecutable(String path) throws IOException {
        File file = extractResource(path);
        file.setExecutable(true);
        return file;
    }

    /**
     * Extracts the file or folder at path and returns its copy. A file that this extractor copied
     * already is kept as it is, with its run bit.
     */
    public File extractResource(String path) throws IOException {
        String name = path.replaceAll("^/+|/+$", "");
        List<String> entries = entries(name);
        if (entries.isEmpty()) {
            throw new FileNotFoundException(path + " is not in the bundle or class path of " + owner.getName());
        }
        if (root == null) {
            root = Files.createTempDirectory("bundle-extract").toFile();
        }
        for (String entry : entries) {
            File target = new File(root, entry);
            if (!target.exists()) {
                target.getParentFile().mkdirs();
                try (InputStream in = owner.getResourceAsStream("/" + entry)) {
                    Files.copy(in, target.toPath());
                }
            }
        }
        return new File(root, name);
    }

    /** The names of the files at or below name. */
    private List<String> entries(String name) throws IOException {
        List<String> entries = new ArrayList<String>();
        Bundle bundle = FrameworkUtil.getBundle(owner);
        if (bundle != null) {
            Enumeration<URL> found = bundle.findEntries(name, "*", true);
            if (found == null && bundle.getEntry(name) != null) {
                entries.add(name);
            }
            while (found != null && found.hasMoreElements()) {
                String entry = found.nextElement().getPath().substring(1);
                if (!entry.endsWith("/")) {
                    entries.add(entry);
                }
            }
            return entries;
        }
        URL url = owner.getResource("/" + name);
        if (url == null) {
            return entries;
        }
        if ("jar".equals(url.getProtocol())) {
            for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                if (!entry.isDirectory() && (entry.getName().equals(name) || entry.getName().startsWith(name + "/"))) {
                    entries.add(entry.getName());
                }
            }
            return entries;
        }
        try {
            Path start = new File(url.toURI()).toPath();
            try (Stream<Path> files = Files.walk(start)) {
                for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    entries.add((name + "/" + start.relativize(file).toString().replace(File.separatorChar, '/')).replaceAll("/$", ""));
                }
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        return entries;
    }
}
