/*
 * Starts the TaxService source file as a child JVM, using the running JDK's java binary and a
 * chosen data file. It blocks until the child prints "siap", and henti stops the child and waits
 * for it to exit. tunggu polls a condition while draining Robolectric's main looper, so results
 * the app posts back to the main thread are delivered during the wait.
 */
package com.ralvora.smartbapendaluwu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

// Menjalankan stand-in stubs/TaxService.java sebagai proses terpisah, dan menunggu jawaban di main looper
class StandIn {

	static Process mulai(String berkas_data) throws Exception {

		Process proses = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/TaxService.java", berkas_data)
				.redirectErrorStream(true).start();
		// stderr is merged into stdout, so if the child fails to start, its first error line is
		// read here instead and appears in the assertion message.
		String baris = new BufferedReader(new InputStreamReader(proses.getInputStream())).readLine();
		assertTrue("stand-in gagal: " + baris, "siap".equals(baris));
		return proses;
	}

	static void henti(Process proses) throws Exception {
		proses.destroy();
		proses.waitFor();
	}

	static void tunggu(BooleanSupplier selesai) throws Exception {
		// Polls for up to 500 rounds of 10 ms, about 5 seconds, before the final assert fails.
		// Each round drains the main looper so that callbacks queued there run and can change the
		// condition.
		for (int i = 0; i < 500 && !selesai.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		}
		assertTrue(selesai.getAsBoolean());
	}
}
