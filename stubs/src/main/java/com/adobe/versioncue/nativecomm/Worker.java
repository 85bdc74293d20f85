/*
 * Stand-in for the NativeComm library, which can't be had: one worker, a process or a socket to
 * a worker that listens on this machine. A request is its name and a map; the answer is 'O' and
 * the results map, or 'E' and the worker's error message. A map is its size, then per entry the
 * key and a typed value: 'S' text, 'D' bytes (length first), 'B' boolean.
 */
package com.adobe.versioncue.nativecomm;

import com.adobe.versioncue.nativecomm.msg.NCData;
import com.adobe.versioncue.nativecomm.msg.NCMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ProcessBuilder.Redirect;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Worker {
    private final Process process;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    int requests;

    private Worker(Process process, Socket socket, InputStream in, OutputStream out) {
        this.process = process;
        this.socket = socket;
        this.in = new DataInputStream(new BufferedInputStream(in));
        this.out = new DataOutputStream(new BufferedOutputStream(out));
    }

    static Worker start(ServiceBuilder settings) throws NativeCommException {
        try {
            if (settings.debugPort != 0) {
                Socket socket = new Socket(InetAddress.getLoopbackAddress(), settings.debugPort);
                return new Worker(null, socket, socket.getInputStream(), socket.getOutputStream());
            }
            List<String> command = new ArrayList<String>();
            command.add(settings.command);
            command.addAll(Arrays.asList(settings.arguments));
            ProcessBuilder builder = new ProcessBuilder(command);
            if (settings.logDir != null) {
                settings.logDir.mkdirs();
                builder.redirectError(Redirect.appendTo(new File(settings.logDir, settings.loggerName + ".log")));
            } else {
                builder.redirectError(Redirect.INHERIT);
            }
            Process process = builder.start();
            return new Worker(process, null, process.getInputStream(), process.getOutputStream());
        } catch (IOException e) {
            throw new NativeCommException("Can't start the worker: " + e.getMessage(), e);
        }
    }

    NCMap exchange(String name, NCMap params) throws IOException, NativeCommException {
        requests++;
        out.writeUTF(name);
        writeMap(params);
        out.flush();
        int status = in.readByte();
        if (status == 'E') {
            throw new NativeCommException(in.readUTF());
        }
        if (status != 'O') {
            throw new IOException("Unknown answer " + status + " from the worker");
        }
        return readMap();
    }

    void close() {
        if (process != null) {
            process.destroy();
        } else {
            try {
                socket.close();
            } catch (IOException e) {
                // the connection is gone already
            }
        }
    }

    private void writeMap(NCMap map) throws IOException {
        out.writeInt(map.size());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            out.writeUTF(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof NCData) {
                byte[] bytes = ((NCData) value).getBytes();
                out.writeByte('D');
                out.writeInt(bytes.length);
                out.write(bytes);
            } else if (value instanceof Boolean) {
                out.writeByte('B');
                out.writeBoolean((Boolean) value);
            } else {
                out.writeByte('S');
                out.writeUTF(String.valueOf(value));
            }
        }
    }

    private NCMap readMap() throws IOException {
        NCMap map = new NCMap();
        for (int count = in.readInt(); count > 0; count--) {
            String key = in.readUTF();
            int type = in.readByte();
            if (type == 'D') {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                map.put(key, new NCData(bytes));
            } else if (type == 'B') {
                map.put(key, in.readBoolean());
            } else {
                map.put(key, in.readUTF());
            }
        }
        return map;
    }
}
