/*
 * Loads per-merchant key sets from disk and serves them by merchant number. The key root comes
 * from system.properties; refresh reads three Base64 key files from each subdirectory and maps the
 * directory name to a CertStore with the RSA public, RSA private and triple-DES keys. getCertStore
 * runs the first refresh lazily, then only reads the published map.
 */
package com.spring.common.ccb.util;

import com.spring.common.cfca.ra.RAClientConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class CertStoreFactory {

	/**
	 * Every merchant directory must hold all three files; a missing one aborts the whole refresh.
	 */
	private static String public_name = "key_RSA_pub.dat";

	private static String private_name = "key_RSA_priv.dat";

	private static String secret_name = "DES_key.dat";

	private static volatile Map<String, CertStore> certStoreMap = null;

	private static Map<String, CertStore> refreshCertStoreMap;
	
	private static String key_path;
	
	static{
		// Reads the same "system.properties" as RAClientConfig; if the key path property is
		// missing, key_path stays null and refresh fails, printing the error.
        Properties pps = new Properties();
        try (InputStream in = RAClientConfig.class.getClassLoader().getResourceAsStream("system.properties")) {
            pps.load(in);
        } catch (IOException e) {
            System.err.println("system.properties加载失败");
            e.printStackTrace();
        }
        key_path=pps.getProperty("eBusiness.keyPath");
	}
	/**
	 * Returns the merchant's CertStore, or null when loading failed or no directory has that name.
	 */
	public static CertStore getCertStore(String merchant_no) {
		// The map stays null until a refresh succeeds, so each call retries until then.
		if (certStoreMap == null) {
			refresh();
			if (certStoreMap == null)
				return null;
		}
		return certStoreMap.get(merchant_no);
	}

	public static synchronized void refresh() {
		System.out.println("开始刷新密钥......");
		// The new map is built apart, one refresh at a time, and swapped in only after every
		// directory loads, so readers never see a half-filled map.
		refreshCertStoreMap = new HashMap<String, CertStore>();
		FileInputStream input=null;
		try {
			// Adds a trailing slash, e.g. '/keys' becomes '/keys/'; a null key_path throws here
			// and is caught below.
			String path = key_path;
			if(!path.endsWith("/")){
				path+="/";
			}
            PublicKey publicKey = null;
			PrivateKey privateKey = null;
			SecretKey desKey = null;
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			SecretKeyFactory skf = SecretKeyFactory.getInstance("DESede");
			File file=new File(path);
			// Each subdirectory is one merchant, keyed by its name; plain files are skipped.
			for (int i = 0; i < file.listFiles().length; i++) {
				File dir = file.listFiles()[i];
				if (dir.isDirectory()) {
					input = new FileInputStream(new File(dir
							.getAbsolutePath()
							+ File.separator+public_name));
					byte[] p_data=new byte[input.available()];
					input.read(p_data);
					input.close();
					// Decoded bytes are X.509 for the public key and PKCS#8 for the private key.
					publicKey = keyFactory
							.generatePublic(new X509EncodedKeySpec(ConvertBase64.decodeBase64(p_data)));
					input = new FileInputStream(new File(dir
							.getAbsolutePath()
							+ File.separator+private_name));
					byte[] pr_data = new byte[input.available()];
					input.read(pr_data);
					input.close();
					privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(ConvertBase64.decodeBase64(pr_data)));
					input = new FileInputStream(new File(dir
							.getAbsolutePath()
							+ File.separator+secret_name));
					byte[] s_data = new byte[input.available()];
					input.read(s_data);
					input.close();
					// DESedeKeySpec needs at least 24 decoded bytes, else an InvalidKeyException
					// ends the refresh.
					desKey = skf
							.generateSecret(new DESedeKeySpec(ConvertBase64.decodeBase64(s_data)));
					CertStore c_store=new CertStore();
					c_store.setPublicKey(publicKey);
					c_store.setSecretKey(desKey);
					c_store.setPrivateKey(privateKey);
					refreshCertStoreMap.put(dir.getName(), c_store);
				}
			}
			// Reached only if every directory loaded; on any exception the previous map, or null,
			// stays.
			certStoreMap = refreshCertStoreMap;
		} catch (Exception e) {
			System.err.println("读取密钥出现异常!");
			e.printStackTrace();
		}finally{
			// Closes a stream left open when a read threw midway.
			try {
				if(input!=null) input.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void main(String[] args) {
		refresh();
	}
}
