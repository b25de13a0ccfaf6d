/*
 * Stand-in server interkoneksi pajak: pengganti kecil server dinas yang tidak tersedia di sini,
 * untuk uji dan coba lokal, BUKAN server aslinya. Melayani POST dari API_Interface di port 10777
 * (loopback) dan menjawab dari berkas data (default stubs/data.tsv), dibaca ulang tiap permintaan.
 * Jalankan: java stubs/TaxService.java [berkas-data]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class TaxService {

	public static void main(String[] args) throws IOException {

		Path berkas = Path.of(args.length > 0 ? args[0] : "stubs/data.tsv");

		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 10777), 0);
		server.createContext("/interkoneksi/index.php", exchange -> {

			Map<String, String> query = baca_form(exchange.getRequestURI().getRawQuery());
			Map<String, String> form = baca_form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));

			List<String[]> data = new ArrayList<>();
			for (String baris : Files.readAllLines(berkas)) {
				if (!baris.isBlank() && !baris.startsWith("#")) data.add(baris.split("\t"));
			}

			// Jawaban null berarti data tidak ditemukan (404), sehingga response.body() di aplikasi bernilai null
			String json = jawab(query.get("page") + "/" + query.get("aksi"), form.getOrDefault("NOP", ""), data);
			byte[] isi = (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8);

			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(json == null ? 404 : 200, isi.length);
			exchange.getResponseBody().write(isi);
			exchange.close();
		});
		server.start();

		System.out.println("siap");
	}

	static String jawab(String aksi, String nop, List<String[]> data) {

		for (String[] d : data) {

			if (aksi.equals("initial/null") && d[0].equals("VERSI")) {
				return "{\"versi_terbaru\":" + Integer.parseInt(d[1]) + ",\"versi_mandatory\":" + Boolean.parseBoolean(d[2]) + "}";
			}

			if (aksi.equals("informasi/pbb_terutang") && d[0].equals("PBB") && d[1].equals(nop)) {

				StringJoiner list = new StringJoiner(",", "[", "]");
				for (String[] t : data) {
					if (t[0].equals("TAHUN") && t[1].equals(nop)) {
						list.add("{\"TahunPajak\":" + teks(t[2]) + ",\"JumlahPBB\":" + teks(t[3]) + ",\"StatusPembayaran\":" + teks(t[4]) + "}");
					}
				}
				return "{\"NamaWP\":" + teks(d[2]) + ",\"NOP\":" + teks(nop) + ",\"AlamatOP\":" + teks(d[3]) + ",\"ListDetailPBB\":" + list + "}";
			}

			if (aksi.equals("informasi/bphtb_terutang") && d[0].equals("BPHTB") && d[1].equals(nop)) {
				return "{\"NamaWP\":" + teks(d[2]) + ",\"AlamatOP\":" + teks(d[3]) + ",\"TotalTerutang\":" + new BigDecimal(d[4])
						+ ",\"NOP\":" + teks(nop) + ",\"Status\":" + teks(d[5]) + "}";
			}
		}

		return null;
	}

	static Map<String, String> baca_form(String isi) {

		Map<String, String> hasil = new HashMap<>();
		if (isi == null) return hasil;

		for (String pasangan : isi.split("&")) {
			String[] kv = pasangan.split("=", 2);
			hasil.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}

		return hasil;
	}

	static String teks(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
