/*
 * Exposes XMP reading and writing by sending requests to a native process through a NativeComm
 * service. Activation creates a service builder, configures it from string properties, and then
 * points it either at an executable extracted from the bundle for the current OS or at a debug
 * port. The service itself is created lazily on the first request, under the object's lock, and is
 * disposed on deactivation or reconfiguration, so the next request builds a fresh one from the
 * current builder settings. When no executable is known for the OS, supportedOS turns false and
 * getXMP and putXMP only log.
 */
package com.adobe.xmp.worker.files.ncomm;

import com.adobe.octopus.extract.BundleExtractor;
import com.adobe.versioncue.nativecomm.INativeService;
import com.adobe.versioncue.nativecomm.IRequest;
import com.adobe.versioncue.nativecomm.IResult;
import com.adobe.versioncue.nativecomm.IServiceBuilder;
import com.adobe.versioncue.nativecomm.NativeComm;
import com.adobe.versioncue.nativecomm.NativeCommException;
import com.adobe.versioncue.nativecomm.msg.NCData;
import com.adobe.versioncue.nativecomm.msg.NCMap;
import com.adobe.xmp.worker.files.IXMPFiles;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.scr.annotations.Activate;
import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Deactivate;
import org.apache.felix.scr.annotations.Modified;
import org.apache.felix.scr.annotations.Property;
import org.apache.felix.scr.annotations.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * XMPFiles service for OS native operating system, with the use of NativeComm.
 */
@Component(metatype = true)
@Service
public class XMPFilesNComm implements IXMPFiles {
    private final Logger LOG = LoggerFactory.getLogger(this.getClass());
    private static final String NATIVE_ROOT_DIR = "/res/";
    
    /**
     * Defaults are strings because modified parses every value with Integer.parseInt, so a
     * non-numeric value fails activation with NumberFormatException.
     */
    @Property(value = "4")
    static final String MAX_CONNECTIONS = "maxConnections";
    
    @Property(value = "50000")
    static final String MAX_REQUESTS = "maxRequests";
    
    @Property(value = "30000")
    static final String REQUEST_TIMEOUT = "requestTimeout";
    
    /**
     * Has no default; a null or empty value leaves the builder's log directory unset.
     */
    @Property
    static final String LOG_DIR = "logDir";
    
    private IServiceBuilder builder;
    private INativeService service;
    private int requestTimeout;
    /**
     * Only setupNativeComponents clears this flag, and nothing sets it back, so from then on
     * getService returns null and reads and writes become no-ops.
     */
    private boolean supportedOS = true;
    
    public XMPFilesNComm() {
    }
    
    /**
     * Runs the same activation as the component container, so all three numeric arguments must
     * parse as integers and the executable is extracted before the constructor returns.
     */
    public XMPFilesNComm(String maxConnections, String maxRequests,
            String requestTimeout, String logDir) throws IOException,
            NativeCommException {
        Map<String, String> config = new HashMap<String, String>();
        config.put(MAX_CONNECTIONS, maxConnections);
        config.put(MAX_REQUESTS, maxRequests);
        config.put(REQUEST_TIMEOUT, requestTimeout);
        config.put(LOG_DIR, logDir);
        
        activate(config);
    }
    
    @Override
    public byte[] getXMP(File file) throws NativeCommException {
        // Null only when the OS is unsupported; otherwise the first call here may start the native
        // service.
        INativeService svc = getService();
        if (svc != null) {
            IRequest request = svc.request("extractXMP")
                    .put("source", file.getAbsolutePath())
                    .timeout(requestTimeout);
            LOG.info("[PERF][EXECUTE_START] | {} | XMP extraction", file.getPath());
            IResult result = request.execute();
            LOG.info("[PERF][EXECUTE_END] | {} | XMP extraction", file.getPath());
            NCMap results = result.results();
            // Returns null when the native result has no "xmp" entry, which is the same value
            // returned on an unsupported OS.
            if (results.containsKey("xmp")) {
                return results.getByteArray("xmp");
            }
        } else {
            LOG.debug("The request to read XMP could not be carried out because the native OS is not supported");
        }
        return null;
    }

    @Override
    public void putXMP(File file, byte[] xmp) throws NativeCommException {
        putXMP(file, xmp, null);
    }
    
    @Override
    public void putXMP(File file, byte[] xmp, IRequest.IListener listener) throws NativeCommException {
        INativeService svc = getService();
        if (svc != null) {
            NCData xmpData = new NCData(xmp);
            IRequest request = svc.request("injectXMP")
                .put("destination", file.getAbsolutePath())
                .put("xmp", xmpData)
                .timeout(requestTimeout);
            // Progress is reported as 0.0 before execution and 1.0 after it; if execute throws,
            // the 1.0 report is never sent.
            if (listener != null) {
                request.listener(listener);
                request.put("progressWanted", true);
                listener.progressChanged(request, "XMPFiles", 0.0);
            }
            LOG.info("[PERF][EXECUTE_START] | {} | XMP injection", file.getPath());
            request.execute();
            LOG.info("[PERF][EXECUTE_END] | {} | XMP injection", file.getPath());
            if (listener != null) {
                listener.progressChanged(request, "XMPFiles", 1.0);
            }
        } else {
            LOG.debug("The request to write XMP could not be carried out because the native OS is not supported");
        }
    }
    
    /**
     * Order matters: the builder must exist before modified configures it, and the command or
     * debug port is set afterwards. No service is created here, only on the first request.
     */
    @Activate
    protected void activate(Map<String, String> config) throws IOException, NativeCommException {
        createBuilderInstance();
        modified(config);
        setupNativeComponents();
    }

    @Deactivate
    protected synchronized void deactivate() {
        if (service != null) {
            service.dispose();
            service = null;
        }
    }

    private synchronized INativeService getService() throws NativeCommException {
        // Creates the service once and reuses it until deactivate clears the field.
        if (supportedOS && service == null) {
            service = builder.create();
        }
        return service;
    }

    private void createBuilderInstance() {
        builder = NativeComm.serviceBuilder("XMPFilesNComm");
    }

    @Modified
    private void modified(Map<String, String> config) throws NativeCommException {
        // A missing key makes config.get return null, and Integer.parseInt(null) throws
        // NumberFormatException before the builder is touched.
        int maxConnections = Integer.parseInt(config.get(MAX_CONNECTIONS));
        int maxRequests = Integer.parseInt(config.get(MAX_REQUESTS));
        int requestTimeout = Integer.parseInt(config.get(REQUEST_TIMEOUT));
        String logDir = config.get(LOG_DIR);
        
        LOG.info("INIT: Update Builder with parameters=[maxConnections={}, maxRequests={}, requestTimeout={}, logDir={}]",
                maxConnections, maxRequests, requestTimeout, logDir);
        
        // These builder settings take effect only for services created afterwards, which is why
        // deactivate runs at the end of this method.
        builder.maxConnections(maxConnections);
        builder.maxRequests(maxRequests);
        this.requestTimeout = requestTimeout;
        if (logDir != null && logDir.length() != 0) {
            builder.logDir(new File(logDir));
        }
        builder.loggerName(this.getClass().getName());

        // Disposes any running service so the next getService builds one with the new settings; on
        // first activation the field is still null and this does nothing.
        deactivate();
    }
    
    private void setupNativeComponents() throws IOException {
        // if this system property is set, the builder is set up for
        // debugging on the given port instead of using the extracted
        // XMPFilesProcessor executable.
        int debugPort = Integer.getInteger("XMPFilesWorker.debugPort", 0);
        // Integer.getInteger yields the default 0 when the property is absent or not a number,
        // which selects the normal extraction path.
        if (debugPort == 0) {
            BundleExtractor bundleExtractor = new BundleExtractor(XMPFilesNComm.class);
            String executable = getPlatformExecutableName(NativeComm.OS.current);
            String resourceDir = getPlatformFolderName(NativeComm.OS.current);
            if (executable != null && resourceDir != null) {
                // For example, on win32 the executable is extracted from
                // "/res/win/XMPFilesProcessor.exe" and the whole "/res/win" folder is extracted as
                // the plugin directory.
                File file = bundleExtractor.extractExecutable(NATIVE_ROOT_DIR + resourceDir + "/" + executable);
                File extractedResourceDir = bundleExtractor.extractResource(NATIVE_ROOT_DIR + resourceDir);
            
                builder.command(file.getAbsolutePath());
                // The extracted resource folder, not the executable's path, is passed to the
                // native process as its plugin path.
                String[] arguments = { "-pluginpath", extractedResourceDir.getAbsolutePath() };
                LOG.info("INIT: Native worker will be initialized with pluginPath={}", arguments[1]);
                builder.arguments(arguments);
            } else {
                supportedOS = false;
                LOG.debug("The XMP worker service is not available on this OS and all further calls to read and write XMP won't have any effect");
            }
        } else {
            LOG.debug("INIT: Set up for debugging on port={}", debugPort);
            // In debug mode no command is set and supportedOS stays true, so requests are sent to
            // whatever process listens on this port.
            builder.debugPort(debugPort);
            
            String debugPluginPath = System.getProperty("XMPFilesWorker.debugPluginPath");
            if (debugPluginPath != null) {
                String[] arguments = { "-pluginpath", debugPluginPath };
                LOG.info("INIT: Native worker will be initialized with pluginPath={}", arguments[1]);
                builder.arguments(arguments);
            } else {
                LOG.debug("INIT: XMPFiles plugin path is not provided, plugin functionality will be disabled");
            }
        }
    }
    
    /**
     * Returns null for any OS not listed, which setupNativeComponents treats as unsupported.
     */
    private String getPlatformExecutableName(NativeComm.OS os) {
        switch (os) {
        case linux:
            return "XMPFilesProcessor";

        case macosx:
            // On macOS the binary sits inside the application bundle's Contents/MacOS folder
            // rather than at the top of the resource folder.
            return "XMPFilesProcessor.app/Contents/MacOS/" + "XMPFilesProcessor";

        case win32:
            return "XMPFilesProcessor.exe";

        case solaris:
            return "XMPFilesProcessor";

        default:
            return null;
        }
    }

    private String getPlatformFolderName(NativeComm.OS os) {
        String platform;
        switch (os) {
        case linux:
            platform = "linux";
            break;
        case macosx:
            platform = "macosx";
            break;
        case solaris:
            String arch = System.getProperty("os.arch");
            // Only "sparc" and "sparcv9" select the SPARC folder; every other architecture
            // reported on Solaris uses "solaris_intel".
            if (arch.equals("sparc") || arch.equals("sparcv9"))
                platform = "solaris_sparc";
            else
                platform = "solaris_intel";
            break;
        case win32:
            platform = "win";
            break;
        default:
            // Returning null here, like a null executable name, makes setupNativeComponents mark
            // the OS as unsupported.
            platform = null;
            break;
        }
        return platform;
    }
}
