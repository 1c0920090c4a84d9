/*
 * Reads the RA service URL and both timeouts from system.properties once, when the class loads,
 * and builds an RAClient from them on each getRAClient call, logging the values used.
 */
package com.spring.common.cfca.ra;

import cfca.ra.toolkit.RAClient;
import cfca.ra.toolkit.exception.RATKException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RAClientConfig {

	private static final Logger log = LoggerFactory
			.getLogger(RAClientConfig.class);

	// 获取配置文件中的地址
	public static int connectTimeout;
	public static int readTimeout;
	public static String url;
	static {
		Properties pps = new Properties();
		try (InputStream in = RAClientConfig.class.getClassLoader()
				.getResourceAsStream("system.properties")) {
			pps.load(in);
		} catch (IOException e) {
			log.error("system.properties加载失败");
		}
		url = pps.getProperty("ra.url");
		// Integer.parseInt throws on a missing or non-numeric value, and since this runs in a
		// static block the class then fails to initialize.
		connectTimeout = Integer.parseInt(pps
				.getProperty("ra.connectTimeout"));
		readTimeout = Integer.parseInt(pps.getProperty("ra.readTimeout"));

	}

	public static RAClient getRAClient() throws RATKException {
		RAClient raClient = new RAClient(RAClientConfig.url,
				RAClientConfig.connectTimeout, RAClientConfig.readTimeout);
		log.info("RAClient url="+url+";connectTimeout="+connectTimeout+";readTimeout="+readTimeout);
		return raClient;
	}

}
