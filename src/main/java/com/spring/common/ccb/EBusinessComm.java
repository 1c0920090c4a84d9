/*
 * Signs, encrypts and POSTs GBK-encoded XML requests to a remote channel URL, downloads files from
 * a second URL, and parses signed, encrypted requests arriving from the same platform. Each
 * exchange uses the key set stored under the alias "MCHkey_MMW": the plaintext is signed with
 * MD5WithRSA, encrypted with DESede, and both are Base64-encoded as form parameters. Replies use a
 * binary frame, the one sendResponse writes: a 10-digit ASCII signature length, the signature
 * bytes, then the ciphertext. The receiver decrypts the ciphertext and verifies the signature
 * against the plaintext. The typed doComm3FCxxx methods wrap this with bean-to-XML and XML-to-bean
 * conversion through XStream and ConverterUtil.
 */
package com.spring.common.ccb;

import com.spring.common.ccb.bean.req.Req3FC001Bean;
import com.spring.common.ccb.bean.req.Req3FC004Bean;
import com.spring.common.ccb.bean.req.Req3FC006Bean;
import com.spring.common.ccb.bean.req.Req3FC009Bean;
import com.spring.common.ccb.bean.req.Req3FC014Bean;
import com.spring.common.ccb.bean.req.Req3FC023Bean;
import com.spring.common.ccb.bean.req.Req3FC024Bean;
import com.spring.common.ccb.bean.req.Req3FC034Bean;
import com.spring.common.ccb.bean.res.Res3FC001Bean;
import com.spring.common.ccb.bean.res.Res3FC004Bean;
import com.spring.common.ccb.bean.res.Res3FC006Bean;
import com.spring.common.ccb.bean.res.Res3FC009Bean;
import com.spring.common.ccb.bean.res.Res3FC014Bean;
import com.spring.common.ccb.bean.res.Res3FC023Bean;
import com.spring.common.ccb.bean.res.Res3FC024Bean;
import com.spring.common.ccb.bean.res.Res3FC034Bean;
import com.spring.common.ccb.msg.ReqMsg;
import com.spring.common.ccb.msg.ResMsg;
import com.spring.common.ccb.util.CertStore;
import com.spring.common.ccb.util.CertStoreFactory;
import com.spring.common.ccb.util.ConvertBase64;
import com.spring.common.ccb.util.ConverterUtil;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 该类是SDK提供的与接入平台交互的接口类。
 */
public class EBusinessComm {

	private static final Logger log = LoggerFactory
			.getLogger(EBusinessComm.class);

	/** 数字签名算法 */
	private Signature signa = null;
	/**
	 * Signature algorithm used by both sign and isValid; the private key signs and the
	 * certificate's public key verifies, both taken from the same CertStore.
	 */
	private static String SIGN_ALGORITHM = "MD5WithRSA";

	/** 加密解密算法 */
	private Cipher cipher = null;
	/**
	 * Only the algorithm name is given, so the provider's default mode and padding apply; the key
	 * comes from CertStore.getSecretKey for both directions.
	 */
	private static String ENC_DEC_ALGORITHM = "DESede";

	/** 服务器通讯读取超时时间(秒) */
	private static int timeout = 30;

	/**
	 * These three values are read once, when the class loads; each is null if its property is
	 * absent or the file failed to load, and URL_CHANNEL and URL_DOWNLOAD are then passed to
	 * PostMethod as null.
	 */
	public static final String MMW_NO;
	private static final String URL_CHANNEL;
	private static final String URL_DOWNLOAD;
	static {
		// A failed load is only logged, so the class still initialises with an empty Properties
		// object.
		Properties pps = new Properties();
		try (InputStream in = EBusinessComm.class.getClassLoader().getResourceAsStream("system.properties")) {
			pps.load(in);
		} catch (IOException e) {
			log.error("system.properties加载失败");
		}
		MMW_NO = pps.getProperty("eBusiness.MMW_NO");
		URL_CHANNEL = pps.getProperty("eBusiness.URL_CHANNEL");
		URL_DOWNLOAD = pps.getProperty("eBusiness.URL_DOWNLOAD");
	}

	/**
	 * 限定XStream反序列化时可创建的类型
	 * 
	 * @param xstream
	 */
	private static void allowMessageTypes(XStream xstream) {
		// Resetting to NONE first means fromXML can build only the types allowed after it: null,
		// primitives, any Collection or Map subtype, the four value classes, and classes under the
		// message package.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypes(new Class[] { String.class, java.util.Date.class,
				java.math.BigDecimal.class, java.math.BigInteger.class });
		// The double-star wildcard matches com.spring.common.ccb and every subpackage, so the
		// ReqMsg/ResMsg types and the bean packages are all accepted.
		xstream.allowTypesByWildcard(new String[] { "com.spring.common.ccb.**" });
	}

	/**
	 * Each instance builds its own Signature and Cipher; every sign, verify, encrypt and decrypt
	 * call re-initialises them, so calls made through one instance share this state.
	 */
	public EBusinessComm() {
		// The fields are always null here because they were just initialised; if getInstance
		// fails, the failure is only logged and the field stays null.
		if (signa == null) {
			try {
				signa = Signature.getInstance(SIGN_ALGORITHM);
			} catch (NoSuchAlgorithmException e) {
				log.error("没有这个算法的签名对象：" + SIGN_ALGORITHM);
			} catch (Exception e) {
				log.error("创建加签名对象时出现异常!");
			}
		}

		if (cipher == null) {
			try {
				cipher = Cipher.getInstance(ENC_DEC_ALGORITHM);
			} catch (NoSuchAlgorithmException e) {
				log.error("没有这个算法的加解密对象：" + ENC_DEC_ALGORITHM);
			} catch (NoSuchPaddingException e) {
				log.error("环境未提供特定填充机制!");
			} catch (Exception e) {
				log.error("创建加解密对象时出现异常!"
						+ e.getMessage());
			}
		}
	}

	/**
	 * 验证数据签名
	 * 
	 * @param in
	 *            需要签名的数据
	 * @param signData
	 *            数据签名信息
	 * @param cs
	 *            证书对象
	 * @return
	 */
	private boolean isValid(byte[] in, byte[] signData, CertStore cs) {
		// Returns false on any failure, whether a bad key, a bad signature format or any other
		// exception, so callers cannot tell a mismatch from an error.
		boolean flag = false;
		log.info("验证数据签名开始：");
		try {
			// The signature is checked over the decrypted plaintext, matching sign, which is
			// applied before encryption.
			signa.initVerify(cs.getPublicKey());
			signa.update(in);
			flag = signa.verify(signData);
			if (flag) {
				log.info("数据签名正确!");
			}
		} catch (InvalidKeyException e) {
			log.error("无效客户端证书!");
		} catch (SignatureException e) {
			log.error("进行验证数据签名出现异常!");
		} catch (Exception e) {
			log.error("验证数据签名出现异常!");
		}
		log.info("完成数据签名验证!flag == " + flag);
		return flag;
	}

	/**
	 * 数据签名
	 * 
	 * @param in
	 * @param cs
	 * @return
	 */
	private byte[] sign(byte[] in, CertStore cs) {
		// Returns null on any failure; exceptions are logged, not rethrown.
		byte[] signdata = null;
		log.info("开始数字签名：");
		try {
			signa.initSign(cs.getPrivateKey());
			signa.update(in);
			signdata = signa.sign();
		} catch (InvalidKeyException e) {
			log.info("初始化签名对象出现异常，服务器证书私钥不正确!");
		} catch (SignatureException e) {
			log.info("进行数字签名时出现异常!");
		} catch (Exception e) {
			log.info("数字签名出现异常!");
		}
		log.info("完成数字签名!");
		return signdata;
	}

	/**
	 * 数据解密
	 * 
	 * @param in
	 * @param cs
	 * @return
	 */
	private byte[] decrypt(byte[] in, CertStore cs) {
		byte[] dec_data = null;
		log.info("======开始解密数据======");
		try {
			// Decryption uses the same secret key as encrypt; any exception leaves dec_data null,
			// which callers use as the failure signal.
			cipher.init(Cipher.DECRYPT_MODE, cs.getSecretKey());
			dec_data = cipher.doFinal(in);
			if (dec_data == null || dec_data.length == 0) {
				log.info("数据解密出错!");
			}
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			log.error("解密的证书密钥不正确!");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			log.error("调用数据解密方法出现异常!");
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			log.error("调用数据解密方法出现异常!");
		} catch (BadPaddingException e) {
			e.printStackTrace();
			log.error("调用数据解密方法出现异常!");
		} catch (Exception e) {
			e.printStackTrace();
			log.error("数据解密出现异常!");
		}
		return dec_data;
	}

	/**
	 * 数据加密
	 * 
	 * @param in
	 * @param cs
	 * @return
	 */
	private byte[] encrypt(byte[] in, CertStore cs) {
		log.info("======开始加密数据======");
		log.info("加密前数据长度：" + in.length);
		byte[] enc_data = null;
		try {
			// Re-initialising for ENCRYPT_MODE on every call overrides any mode left by a previous
			// decrypt on this shared Cipher.
			cipher.init(Cipher.ENCRYPT_MODE, cs.getSecretKey());
			enc_data = cipher.doFinal(in);
			if (enc_data == null || enc_data.length == 0) {
				log.info("完成数据加密出错!");
			}
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			log.error("加密的证书密钥不正确!");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			log.error("调用数据加密方法出现异常!");
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			log.error("调用数据加密方法出现异常!");
		} catch (BadPaddingException e) {
			e.printStackTrace();
			log.error("调用数据加密方法出现异常!");
		} catch (Exception e) {
			e.printStackTrace();
			log.error("数据加密出现异常!");
		}
		log.info("加密后数据长度：" + enc_data.length);
		return enc_data;
	}

	/**
	 * 商户文件下载到商户服务器
	 * 
	 * @param filename
	 * @return
	 */
	public byte[] download(String filename) {
		// Downloads a file by name and returns the decrypted bytes, or null on key lookup failure,
		// non-200 status, I/O error or a failed signature check. Unsigned replies are decrypted
		// and returned without verification.
		HttpClient client = null;
		PostMethod method = null;
		byte[] signdata = null;
		byte[] enc_filename = null;

		// 获取商户密钥
		CertStore cs = CertStoreFactory.getCertStore("MCHkey_MMW");
		if (cs == null) {
			log.error("获取密钥失败");
			return null;
		}

		// 文件名加密
		enc_filename = this.encrypt(filename.getBytes(), cs);
		// The filename is encrypted after conversion with getBytes(), so the platform default
		// charset decides which bytes are sent and signed.
		log.info("filename=" + ConvertBase64.encode(enc_filename));

		// 进行明文数据的数字签名
		signdata = this.sign(filename.getBytes(), cs);
		log.info("signature=" + ConvertBase64.encode(signdata));

		// A new client per call; the read timeout becomes 30 × 1000 = 30000 ms, which is set only
		// for downloads.
		client = new HttpClient();
		method = new PostMethod(URL_DOWNLOAD);

		// 设置读取超时时间
		client.getParams().setSoTimeout(timeout * 1000);

		// The request carries the Base64 ciphertext of the name plus the Base64 signature of its
		// plaintext bytes.
		method.addParameter("filename", ConvertBase64.encode(enc_filename));
		method.addParameter("signature", ConvertBase64.encode(signdata));
		try {
			int statusCode = client.executeMethod(method);
			if (statusCode != HttpStatus.SC_OK) {
				log.info("通讯失败 / Communicate Fail: HttpCode=" + statusCode
						+ "; Desc=" + HttpStatus.getStatusText(statusCode));
				return null;
			}
			log.info("通讯成功 / Communicate Success!");

			// The whole response body is read into memory before it is split.
			byte[] data = method.getResponseBody();

			// 将返回报文分解出来，还原为原来的数据
			int length = 0; // 数字签名长度
			byte[] tmp = new byte[10]; // 临时数据，判断是否有签名信息，其长度定义为签名信息长度前10个字节
			log.info("返回数据长度:" + data.length);
			// 138 is the 10-byte prefix plus the 128 signature bytes that the check below
			// requires; anything shorter cannot hold a signed frame and is decrypted whole.
			if (data.length < 138) {
				byte[] dec_data = this.decrypt(data, cs);
				log.info("文件内容 返回报文:" + (dec_data == null ? null : new String(dec_data)));
				return dec_data;
			}

			try {
				// Example: a body starting with the ASCII "0000000128" parses to 128 and continues
				// as a signed frame. "0000000064" is decrypted whole, and a non-numeric prefix
				// throws, so the catch also decrypts the whole body.
				System.arraycopy(data, 0, tmp, 0, tmp.length);
				length = Integer.parseInt(new String(tmp));

				// 判断数字签名的长度
				if (length != 128) {
					// 如果未签名，说明商户服务器返回错误文件
					byte[] dec_data = this.decrypt(data, cs);
					log.info("文件内容 返回报文:" + (dec_data == null ? null : new String(dec_data)));
					return dec_data;
				}
			} catch (Exception e) {
				// 在解析数字签名异常情况也是显示文件的错误信息
				byte[] dec_data = this.decrypt(data, cs);
				log.error("catch 文件内容 返回报文:" + (dec_data == null ? null : new String(dec_data)));
				return dec_data;
			}
			log.info("商户系统返回数字签名长度为：" + length);
			// With length 128, bytes 10 through 137 of the body are the signature.
			signdata = new byte[length];
			System.arraycopy(data, tmp.length, signdata, 0, signdata.length);
			log.info("商户系统返回数字签名为："
					+ ConvertBase64.encode(signdata));

			// Example: a 1000-byte body leaves 1000 − 10 − 128 = 862 ciphertext bytes, copied from
			// offset 138.
			byte[] xmldata = new byte[data.length - tmp.length
					- signdata.length];
			System.arraycopy(data, tmp.length + signdata.length, xmldata, 0,
					xmldata.length);
			log.info("商户系统返回报文解密前为:" + ConvertBase64.encode(xmldata));
			byte[] dec_data = decrypt(xmldata, cs);
			log.info("商户系统返回报文解密后为：" + (dec_data == null ? null : new String(dec_data)));

			// The file content is returned only when the signature matches its decrypted bytes;
			// otherwise the caller gets null.
			boolean flag = isValid(dec_data, signdata, cs);
			if (!flag) {
				log.error("返回报文数字签名非法");
				return null;
			} else {
				log.error("数字签名验证成功 以下是错误信息");
			}
			log.info("返回报文:" + new String(dec_data));
			return dec_data;
		} catch (HttpException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// 释放连接
			if (method != null) {
				// Runs on every exit path, including the early returns inside the try, so the
				// connection is always handed back.
				method.releaseConnection();
			}
			if (client != null) {
				// An idle timeout of 0 closes every idle connection held by this call's connection
				// manager, so nothing stays open after the method returns.
				client.getHttpConnectionManager().closeIdleConnections(0);
			}
		}
	}

	/**
	 * POST请求
	 * 
	 * @param in
	 * @return
	 */
	private byte[] doComm(byte[] in) {
		// 获取商户密钥
		CertStore cs = CertStoreFactory.getCertStore("MCHkey_MMW");
		// Sends one plaintext request and returns the verified plaintext reply, or null. Signing
		// happens before encryption because the signature covers the plaintext, which is also what
		// the receiver checks after decrypting.
		if (cs == null) {
			log.info("获取密钥失败");
			return null;
		}
		// 进行明文数据的数字签名
		byte[] signData = this.sign(in, cs);
		// 明文数据的加密
		byte[] encData = this.encrypt(in, cs);

		HttpClient client = new HttpClient();
		PostMethod method = new PostMethod(URL_CHANNEL);
		log.info("URL_CHANNEL=" + URL_CHANNEL);
		// The server reads the form parameters "xml" and "signature", each Base64 text; the frame
		// returned has the layout sendResponse writes.
		method.addParameter("xml", ConvertBase64.encode(encData));
		method.addParameter("signature", ConvertBase64.encode(signData));

		// 发送post请求
		try {
			// Any status other than 200 ends the call with null after logging the code and its
			// standard text.
			int statusCode = client.executeMethod(method);
			if (statusCode != HttpStatus.SC_OK) {
				log.info("通讯失败 / Communicate Fail: HttpCode=" + statusCode
						+ "; Desc=" + HttpStatus.getStatusText(statusCode));

				return null;
			}
			log.info("通讯成功 / Communicate Success!");

			// 通讯成功后，签名数据部分+加密后的响应报文组成响应报文
			byte[] data = method.getResponseBody();
			// 签名数据长度
			byte[] signLength = new byte[10];
			// The first 10 bytes hold the signature length as decimal ASCII, for example
			// "0000000128" for a 128-byte signature.
			System.arraycopy(data, 0, signLength, 0, signLength.length);
			// A non-numeric prefix throws NumberFormatException, and a body shorter than the
			// declared frame makes arraycopy throw IndexOutOfBoundsException; both land in the
			// catch below.
			int length = Integer.parseInt(new String(signLength));
			// 签名数据
			signData = new byte[length];
			System.arraycopy(data, signLength.length, signData, 0,
					signData.length);
			// 加密的响应报文
			byte[] xmlData = new byte[data.length - signLength.length
					- signData.length];
			// The ciphertext starts right after the prefix and signature; with a 128-byte
			// signature that is offset 138.
			System.arraycopy(data, signLength.length + signData.length, xmlData,
					0, xmlData.length);
			// 解密
			byte[] decData = decrypt(xmlData, cs);

			// 验证签名数据是否正确
			boolean flag = isValid(decData, signData, cs);
			// If decryption failed, decData is null; isValid then catches the resulting exception
			// and returns false, so this branch also covers failed decryption.
			if (!flag) {
				log.info("返回报文数字签名非法");
				return null;
			}
			// Replies are treated as GBK text, matching how the doComm3FCxxx callers decode them.
			log.info("返回报文:\n" + new String(decData, "GBK"));
			return decData;
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			// Format errors, like HTTP and I/O errors, only log and fall through to the shared
			// null return.
			log.info("返回报文格式非法");
		} finally {
			if (method != null) {
				method.releaseConnection();
			}
			if (client != null) {
				client.getHttpConnectionManager().closeIdleConnections(0);
			}
		}
		// Reached only through a caught exception; every successful or rejected exchange has
		// already returned inside the try.
		return null;
	}

	/**
	 * 与ccb平台交互----3FC001
	 * 
	 * @param req3FC001Bean
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public Res3FC001Bean doComm3FC001(final Req3FC001Bean req3FC001Bean)
			throws UnsupportedEncodingException {
		// The pipeline is: bean to ReqMsg, ReqMsg to XML, send through doComm, XML to ResMsg,
		// ResMsg to Res3FC001Bean. A failed request conversion or a null from doComm returns null.
		// A failed response conversion is printed and also yields null, while XStream parse errors
		// are not caught and propagate.
		ReqMsg reqMsg = null;
		// 组装3FC001为REQMSG
		try {
			reqMsg = ConverterUtil.convertBeanToMsg3FC001(req3FC001Bean);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 组装REQMSG为xml
		XStream xstreamReqMsg = new XStream(new DomDriver("utf-8"));
		xstreamReqMsg.processAnnotations(ReqMsg.class);
		// toXML returns only the element tree, so the declaration is prepended by hand; the whole
		// string is then encoded as GBK, a superset of the GB2312 it declares.
		String xmlBodyReqMsg = xstreamReqMsg.toXML(reqMsg);
		String xmlHeaderReqMsg = "<?xml version=\"1.0\" encoding=\"gb2312\" standalone=\"yes\"?>\r\n";
		String xmlReqMsg = xmlHeaderReqMsg + xmlBodyReqMsg;
		log.info("xmlReqMsg >>>" + xmlReqMsg);

		// 向ccb平台发送3FC001
		byte[] retBytes = this.doComm(xmlReqMsg.getBytes("GBK"));
		// A null here covers every transport, framing, decryption and signature failure inside
		// doComm.
		if (retBytes == null) {
			return null;
		}

		// 反序列化xml为ResMsg对象
		XStream xstream = new XStream(new DomDriver("GBK"));
		// The allow-list must be installed before fromXML, which then creates only the permitted
		// types.
		allowMessageTypes(xstream);
		xstream.processAnnotations(ResMsg.class);
		// XStream matches ResMsg by its annotations, so processAnnotations must run before fromXML
		// for the root element to map to ResMsg.
		ResMsg resMsgObj = (ResMsg) xstream.fromXML(new String(retBytes,
				"GBK"));

		// 3FC001下返回的ResMsg转为业务对象Res3FC001Bean
		Res3FC001Bean res3FC001Bean = null;
		try {
			res3FC001Bean = ConverterUtil.convertMsgToBean3FC001(resMsgObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res3FC001Bean;
	}

	/**
	 * Same pipeline as doComm3FC001, using the 3FC006 converters; returns null when request
	 * conversion, the exchange or response conversion fails.
	 */
	public Res3FC006Bean doComm3FC006(final Req3FC006Bean req3FC006Bean)
			throws UnsupportedEncodingException {
		ReqMsg reqMsg = null;
		// 组装3FC006为REQMSG
		try {
			reqMsg = ConverterUtil.convertBeanToMsg3FC006(req3FC006Bean);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 组装REQMSG为xml
		XStream xstreamReqMsg = new XStream(new DomDriver("utf-8"));
		xstreamReqMsg.processAnnotations(ReqMsg.class);
		String xmlBodyReqMsg = xstreamReqMsg.toXML(reqMsg);
		String xmlHeaderReqMsg = "<?xml version=\"1.0\" encoding=\"gb2312\" standalone=\"yes\"?>\r\n";
		String xmlReqMsg = xmlHeaderReqMsg + xmlBodyReqMsg;
		log.info("xmlReqMsg >>>" + xmlReqMsg);

		// 向ccb平台发送3FC006
		byte[] retBytes = this.doComm(xmlReqMsg.getBytes("GBK"));
		if (retBytes == null) {
			return null;
		}

		// 反序列化xml为ResMsg对象
		XStream xstream = new XStream(new DomDriver("GBK"));
		allowMessageTypes(xstream);
		xstream.processAnnotations(ResMsg.class);
		ResMsg resMsgObj = (ResMsg) xstream.fromXML(new String(retBytes,
				"GBK"));

		// 3FC006下返回的ResMsg转为业务对象Res3FC006Bean
		Res3FC006Bean res3FC006Bean = null;
		try {
			res3FC006Bean = ConverterUtil.convertMsgToBean3FC006(resMsgObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res3FC006Bean;
	}

	/**
	 * Same pipeline as doComm3FC001, using the 3FC009 converters and the same null-on-failure
	 * rules.
	 */
	public Res3FC009Bean doComm3FC009(final Req3FC009Bean req3FC009Bean)
			throws UnsupportedEncodingException {
		ReqMsg reqMsg = null;
		// 组装3FC009为REQMSG
		try {
			reqMsg = ConverterUtil.convertBeanToMsg3FC009(req3FC009Bean);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 组装REQMSG为xml
		XStream xstreamReqMsg = new XStream(new DomDriver("utf-8"));
		xstreamReqMsg.processAnnotations(ReqMsg.class);
		String xmlBodyReqMsg = xstreamReqMsg.toXML(reqMsg);
		String xmlHeaderReqMsg = "<?xml version=\"1.0\" encoding=\"gb2312\" standalone=\"yes\"?>\r\n";
		String xmlReqMsg = xmlHeaderReqMsg + xmlBodyReqMsg;
		log.info("xmlReqMsg >>>" + xmlReqMsg);

		// 向ccb平台发送3FC009
		byte[] retBytes = this.doComm(xmlReqMsg.getBytes("GBK"));
		if (retBytes == null) {
			return null;
		}

		// 反序列化xml为ResMsg对象
		XStream xstream = new XStream(new DomDriver("GBK"));
		allowMessageTypes(xstream);
		xstream.processAnnotations(ResMsg.class);
		ResMsg resMsgObj = (ResMsg) xstream.fromXML(new String(retBytes,
				"GBK"));

		// 3FC009下返回的ResMsg转为业务对象Res3FC009Bean
		Res3FC009Bean res3FC009Bean = null;
		try {
			res3FC009Bean = ConverterUtil.convertMsgToBean3FC009(resMsgObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res3FC009Bean;
	}

	/**
	 * Same pipeline as doComm3FC001, using the 3FC024 converters and the same null-on-failure
	 * rules.
	 */
	public Res3FC024Bean doComm3FC024(final Req3FC024Bean req3FC024Bean)
			throws UnsupportedEncodingException {
		ReqMsg reqMsg = null;
		// 组装3FC024为REQMSG
		try {
			reqMsg = ConverterUtil.convertBeanToMsg3FC024(req3FC024Bean);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 组装REQMSG为xml
		XStream xstreamReqMsg = new XStream(new DomDriver("utf-8"));
		xstreamReqMsg.processAnnotations(ReqMsg.class);
		String xmlBodyReqMsg = xstreamReqMsg.toXML(reqMsg);
		String xmlHeaderReqMsg = "<?xml version=\"1.0\" encoding=\"gb2312\" standalone=\"yes\"?>\r\n";
		String xmlReqMsg = xmlHeaderReqMsg + xmlBodyReqMsg;
		log.info("xmlReqMsg >>>" + xmlReqMsg);

		// 向ccb平台发送3FC024
		byte[] retBytes = this.doComm(xmlReqMsg.getBytes("GBK"));
		if (retBytes == null) {
			return null;
		}

		// 反序列化xml为ResMsg对象
		XStream xstream = new XStream(new DomDriver("GBK"));
		allowMessageTypes(xstream);
		xstream.processAnnotations(ResMsg.class);
		ResMsg resMsgObj = (ResMsg) xstream.fromXML(new String(retBytes,
				"GBK"));

		// 3FC024下返回的ResMsg转为业务对象Res3FC024Bean
		Res3FC024Bean res3FC024Bean = null;
		try {
			res3FC024Bean = ConverterUtil.convertMsgToBean3FC024(resMsgObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res3FC024Bean;
	}

	/**
	 * Same pipeline as doComm3FC001, using the 3FC004 converters and the same null-on-failure
	 * rules.
	 */
	public Res3FC004Bean doComm3FC004(final Req3FC004Bean req3FC004Bean)
			throws UnsupportedEncodingException {
		ReqMsg reqMsg = null;
		// 组装3FC004为REQMSG
		try {
			reqMsg = ConverterUtil.convertBeanToMsg3FC004(req3FC004Bean);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 组装REQMSG为xml
		XStream xstreamReqMsg = new XStream(new DomDriver("utf-8"));
		xstreamReqMsg.processAnnotations(ReqMsg.class);
		String xmlBodyReqMsg = xstreamReqMsg.toXML(reqMsg);
		String xmlHeaderReqMsg = "<?xml version=\"1.0\" encoding=\"gb2312\" standalone=\"yes\"?>\r\n";
		String xmlReqMsg = xmlHeaderReqMsg + xmlBodyReqMsg;
		log.info("xmlReqMsg >>>" + xmlReqMsg);

		// 向ccb平台发送3FC004
		byte[] retBytes = this.doComm(xmlReqMsg.getBytes("GBK"));
		if (retBytes == null) {
			return null;
		}

		// 反序列化xml为ResMsg对象
		XStream xstream = new XStream(new DomDriver("GBK"));
		allowMessageTypes(xstream);
		xstream.processAnnotations(ResMsg.class);
		ResMsg resMsgObj = (ResMsg) xstream.fromXML(new String(retBytes,
				"GBK"));

		// 3FC004下返回的ResMsg转为业务对象Res3FC004Bean
		Res3FC004Bean res3FC004Bean = null;
		try {
			res3FC004Bean = ConverterUtil.convertMsgToBean3FC004(resMsgObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res3FC004Bean;
	}

	/**
	 * Same pipeline as doComm3FC001, using the 3FC034 converters and the same null-on-failure
	 * rules.
	 */
	public Res3FC034Bean doComm3FC034(final Req3FC034Bean req3FC034Bean)
			throws UnsupportedEncodingException {
		ReqMsg reqMsg = null;
		// 组装3FC034为REQMSG
		try {
			reqMsg = ConverterUtil.convertBeanToMsg3FC034(req3FC034Bean);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 组装REQMSG为xml
		XStream xstreamReqMsg = new XStream(new DomDriver("utf-8"));
		xstreamReqMsg.processAnnotations(ReqMsg.class);
		String xmlBodyReqMsg = xstreamReqMsg.toXML(reqMsg);
		String xmlHeaderReqMsg = "<?xml version=\"1.0\" encoding=\"gb2312\" standalone=\"yes\"?>\r\n";
		String xmlReqMsg = xmlHeaderReqMsg + xmlBodyReqMsg;
		log.info("xmlReqMsg >>>" + xmlReqMsg);

		// 向ccb平台发送3FC034
		byte[] retBytes = this.doComm(xmlReqMsg.getBytes("GBK"));
		if (retBytes == null) {
			return null;
		}

		// 反序列化xml为ResMsg对象
		XStream xstream = new XStream(new DomDriver("GBK"));
		allowMessageTypes(xstream);
		xstream.processAnnotations(ResMsg.class);
		ResMsg resMsgObj = (ResMsg) xstream.fromXML(new String(retBytes,
				"GBK"));

		// 3FC034下返回的ResMsg转为业务对象Res3FC034Bean
		Res3FC034Bean res3FC034Bean = null;
		try {
			res3FC034Bean = ConverterUtil.convertMsgToBean3FC034(resMsgObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res3FC034Bean;
	}

	/**
	 * Same pipeline as doComm3FC001, using the 3FC023 converters and the same null-on-failure
	 * rules.
	 */
	public Res3FC023Bean doComm3FC023(final Req3FC023Bean req3FC023Bean)
			throws UnsupportedEncodingException {
		ReqMsg reqMsg = null;
		// 组装3FC023为REQMSG
		try {
			reqMsg = ConverterUtil.convertBeanToMsg3FC023(req3FC023Bean);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 组装REQMSG为xml
		XStream xstreamReqMsg = new XStream(new DomDriver("utf-8"));
		xstreamReqMsg.processAnnotations(ReqMsg.class);
		String xmlBodyReqMsg = xstreamReqMsg.toXML(reqMsg);
		String xmlHeaderReqMsg = "<?xml version=\"1.0\" encoding=\"gb2312\" standalone=\"yes\"?>\r\n";
		String xmlReqMsg = xmlHeaderReqMsg + xmlBodyReqMsg;
		log.info("xmlReqMsg >>>" + xmlReqMsg);

		// 向ccb平台发送3FC023
		byte[] retBytes = this.doComm(xmlReqMsg.getBytes("GBK"));
		if (retBytes == null) {
			return null;
		}

		// 反序列化xml为ResMsg对象
		XStream xstream = new XStream(new DomDriver("GBK"));
		allowMessageTypes(xstream);
		xstream.processAnnotations(ResMsg.class);
		ResMsg resMsgObj = (ResMsg) xstream.fromXML(new String(retBytes,
				"GBK"));

		// 3FC023下返回的ResMsg转为业务对象Res3FC023Bean
		Res3FC023Bean res3FC023Bean = null;
		try {
			res3FC023Bean = ConverterUtil.convertMsgToBean3FC023(resMsgObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res3FC023Bean;
	}

	/**
	 * Same pipeline as doComm3FC001, using the 3FC014 converters and the same null-on-failure
	 * rules.
	 */
	public Res3FC014Bean doComm3FC014(final Req3FC014Bean req3FC014Bean)
			throws UnsupportedEncodingException {
		ReqMsg reqMsg = null;
		// 组装3FC014为REQMSG
		try {
			reqMsg = ConverterUtil.convertBeanToMsg3FC014(req3FC014Bean);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 组装REQMSG为xml
		XStream xstreamReqMsg = new XStream(new DomDriver("utf-8"));
		xstreamReqMsg.processAnnotations(ReqMsg.class);
		String xmlBodyReqMsg = xstreamReqMsg.toXML(reqMsg);
		String xmlHeaderReqMsg = "<?xml version=\"1.0\" encoding=\"gb2312\" standalone=\"yes\"?>\r\n";
		String xmlReqMsg = xmlHeaderReqMsg + xmlBodyReqMsg;
		log.info("xmlReqMsg >>>" + xmlReqMsg);

		// 向ccb平台发送3FC014
		byte[] retBytes = this.doComm(xmlReqMsg.getBytes("GBK"));
		if (retBytes == null) {
			return null;
		}

		// 反序列化xml为ResMsg对象
		XStream xstream = new XStream(new DomDriver("GBK"));
		allowMessageTypes(xstream);
		xstream.processAnnotations(ResMsg.class);
		ResMsg resMsgObj = (ResMsg) xstream.fromXML(new String(retBytes,
				"GBK"));

		// 3FC014下返回的ResMsg转为业务对象Res3FC014Bean
		Res3FC014Bean res3FC014Bean = null;
		try {
			res3FC014Bean = ConverterUtil.convertMsgToBean3FC014(resMsgObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res3FC014Bean;
	}

	/**
	 * 解密并校验接收到的请求报文，转换为ReqMsg对象
	 * 
	 * @param xml
	 *            接收建行端发送的交易报文体(或重要数据体)
	 * @param signature
	 *            接收的是签名信息
	 * @return
	 */
	public ReqMsg parseRequestInfo(String xml, String signature) {

		// 获取商户密钥
		CertStore cs_mch = CertStoreFactory.getCertStore("MCHkey_MMW");
		// The incoming message is the reverse of what doComm sends: Base64 ciphertext in xml and a
		// Base64 signature over its plaintext. It is decrypted first because the signature covers
		// the plaintext.
		byte[] dec_in = decrypt(ConvertBase64.decodeBase64(xml), cs_mch);
		if (dec_in == null) {
			return null;
		}
		log.info("解密后报文：\n" + new String(dec_in, Charset.forName("GBK")));
		// The object is built only after the signature matches, so a rejected message never
		// reaches XStream and the caller gets null.
		boolean isValid = isValid(dec_in, ConvertBase64.decodeBase64(signature),
				cs_mch);
		log.info("数字签名校验结果：" + isValid);
		if (!isValid) {
			return null;
		}
		log.info("将xml转换为Java对象！");
		// The reader is set up like the response readers: allow-list first, then ReqMsg
		// annotations, then fromXML on the GBK-decoded text.
		XStream xstream = new XStream(new DomDriver("gb2312"));
		allowMessageTypes(xstream);
		xstream.processAnnotations(ReqMsg.class);
		ReqMsg reqMsgObj = (ReqMsg) xstream.fromXML(new String(dec_in, Charset.forName("GBK")));
		return reqMsgObj;
	}

	/**
	 * Writes the reply frame that doComm and download parse: the signature length as ten
	 * zero-padded digits, the signature of the GBK plaintext, then the DESede ciphertext of that
	 * same plaintext.
	 */
	public void sendResponse(ResMsg resMsg, HttpServletResponse response) {
		// 获取商户密钥
		CertStore cs_mch = CertStoreFactory.getCertStore("MCHkey_MMW");
		XStream xstream = new XStream(new DomDriver("utf-8"));
		xstream.processAnnotations(ResMsg.class);
		String xmlHeader = "<?xml version=\"1.0\" encoding=\"gb2312\"?>\r\n";
		// The declaration names gb2312 while the bytes below are produced with GBK, the same
		// convention the request builders use.
		String xml = xmlHeader + xstream.toXML(resMsg);
		log.info("sendResponse xml>>>" + xml);
		ServletOutputStream sos = null;
		try {
			sos = response.getOutputStream();
			// 对明文进行数字签名
			byte[] in = xml.getBytes("GBK");
			// The signature and the ciphertext are both computed from the same byte array, so the
			// receiver can verify after decrypting.
			byte[] signData = this.sign(in, cs_mch);
			log.info("数字签名:\n" + ConvertBase64.encode(signData));

			// 对明文进行数据的加密
			byte[] enc_in = this.encrypt(in, cs_mch);
			log.info("加密后报文:\n" + ConvertBase64.encode(enc_in));

			// 将签名数据+加密后的包含重要信息的报文体组成响应报文
			sos.write(String.format("%010d", signData.length).getBytes());
			// Example: a 128-byte signature gives the prefix "0000000128", so the signature
			// occupies bytes 10 to 137 and the ciphertext starts at 138.
			sos.write(signData);
			sos.write(enc_in);
			// The stream is only flushed, not closed, so the servlet container completes the
			// response; an IOException is printed and the method returns normally.
			sos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
