/*
 * Command-line entry point that reads an eve panel description from the file named by the first
 * argument as UTF-8, converts it with PanelConverter and writes the result to the file named by
 * the second argument as UTF-8. One error string carries failures between the steps. Each later
 * step runs only while that string is still empty. A non-empty error is printed only when a
 * console is attached, so runs without a console report nothing.
 */
package com.adobe.xmp;

import com.adobe.xmp.eve.PanelConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class EvePanelConverterApp {

	public static void main(String[] args) {
		String error = "";
		String mxmlString = "";
		if (args.length >= 2) {
			File inFile = new File(args[0]);
			File outFile = new File(args[1]);
			String zeveString = "";

			if (inFile.canRead()) {
				try (InputStreamReader reader = new InputStreamReader(new FileInputStream(inFile), "UTF-8")) {
					// Reads up to the end of the input: one read may return only a part of it, and
					// available() tells only what can be read without blocking.
					StringBuilder text = new StringBuilder();
					char[] buffer = new char[8192];
					int count;
					while ((count = reader.read(buffer)) > 0) {
						text.append(buffer, 0, count);
					}
					zeveString = text.toString();
				} catch (Exception e) {
					error = e.getMessage();
				}
			} else {
				error = "Can't open file " + inFile.getAbsolutePath();
			}

			// An empty input file skips conversion but still falls through to writing, so an empty
			// output file is created.
			if (error.length() <= 0 && zeveString.length() > 0) {
				PanelConverter converter = new PanelConverter();
				mxmlString = converter.convert(zeveString);
				error = converter.getError();
			}

			// If the converter reports an error, the output file is not written at all, even
			// though convert returned text holding that error as a comment.
			if (error.length() <= 0) {
				try {
					FileOutputStream out = new FileOutputStream(outFile);
					OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
					writer.write(mxmlString);
					writer.close();
				} catch (Exception e) {
					error = e.getMessage();
				}
			}
		} else {
			error = "Specify command line parameter {Input File} {Output File}";
		}
		
		if (error.length() > 0 && System.console() != null) {
			System.console().printf("%s", error);
		}
	}

}
