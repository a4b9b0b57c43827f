package norroren.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static util.SystemPropertyRestorer.restore;

import java.net.ServerSocket;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import ms.gui.framework.application.properties.ApplicationProperties;
import norroren.application.NorrorenApplication;
import standin.web.WebStandIn;
import util.FileDownloader;

/**
 * The news check at start against the web stand-in serving the repository's stubs/web folder
 * (system property norroren.stubs.web, by default ../../stubs/web from the working directory).
 */
public class NewsTest {

	@Test
	public void newsAfterTheLastCheckDateAndTheDateMovesOn() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		WebStandIn.main(new String[] { String.valueOf(port), System.getProperty("norroren.stubs.web", "../../stubs/web") });
		String proxyHost = System.getProperty("http.proxyHost");
		String proxyPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		String lastCheck = properties.getProperty("last news check date");
		try {
			News news = News.getDefaultNorrorenNews();
			List<NewsInsertion> insertions = news.getInsertionsAfter(properties.getProperty("last news check date", Date.class));
			assertEquals(2, insertions.size());
			// newest first, and the page of the dialog's locale is loaded from the server
			assertTrue(insertions.get(0).getDate().after(insertions.get(1).getDate()));
			Webpage page = insertions.get(0).getWebpage().getWebpage(Locale.ENGLISH);
			page.load(new FileDownloader());
			assertTrue(page.getContent().contains("Beta 12"));

			// only insertions strictly after the date count
			Date first = insertions.get(1).getDate();
			assertEquals(1, news.getInsertionsAfter(first).size());
			assertEquals("12/1/26", DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH).format(first));

			// after a check the date is today's, so the same news is not shown again
			properties.setProperty("last news check date", new Date());
			assertTrue(news.getInsertionsAfter(properties.getProperty("last news check date", Date.class)).isEmpty());
		} finally {
			properties.setProperty("last news check date", lastCheck);
			restore("http.proxyHost", proxyHost);
			restore("http.proxyPort", proxyPort);
		}
	}
}
