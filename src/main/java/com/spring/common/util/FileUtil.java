/*
 * Stores files in an Aliyun OSS bucket and reads them back as Base64, taking endpoints,
 * credentials and bucket name from the Spring Environment under oss keys. Both upload overloads
 * build an object key from the base path, the current year and month and a timestamped file name,
 * send the stream, and return a public https URL only when the put reports an ETag, otherwise
 * null. getImageBase64 turns such a URL back into the key, downloads the object and encodes its
 * bytes. Each call creates its own client on the internal endpoint and shuts it down in finally,
 * so no client is shared between calls.
 */
package com.spring.common.util;

import cfca.sadk.util.Base64;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.GetObjectRequest;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.PutObjectRequest;
import com.aliyun.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.web.multipart.MultipartFile;

public class FileUtil {

    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);

    /**
     * 文件上传(OSS)
     *
     * @param env 环境变量
     * @param basePath 文件路径
     * @param uploadFile 上传对象
     * @return imageUrl URL
     */
    public static String upload(Environment env,
                                String basePath, MultipartFile uploadFile) throws IOException {

        log.info("文件上传oss");
        String fileUrl = null;
        if (env != null) {
            String endpoint = env.getProperty("oss.endpoint");
            String endpointInternal = env.getProperty("oss.internal.endpoint");
            String accessKeyId = env.getProperty("oss.accessKeyId");
            String accessKeySecret = env.getProperty("oss.accessKeySecret");
            String bucketName = env.getProperty("oss.bucketName");
            // An empty upload or any blank public endpoint, key id, secret or bucket name skips
            // the transfer, and null is returned.
            if (!uploadFile.isEmpty() && StringUtils.isNotEmpty(endpoint) &&
                    StringUtils.isNotEmpty(accessKeyId) &&
                    StringUtils.isNotEmpty(accessKeySecret) &&
                    StringUtils.isNotEmpty(bucketName)) {
                // 获取OSSClient
                OSSClient client = new OSSClient(endpointInternal, accessKeyId, accessKeySecret);


                // See getImageFileName for how the key is laid out and timestamped.
                String key = getImageFileName(basePath, uploadFile.getOriginalFilename());
                // 上传文件
                try (InputStream in = uploadFile.getInputStream()) {
                    PutObjectResult pr  = client.putObject(new PutObjectRequest(bucketName, key, in));
                    if (pr != null && pr.getETag() != null) {
                        fileUrl = "https://" + bucketName + "." + endpoint + "/" + key;
                        log.info("文件上传OK URL:" + fileUrl);
                    }
                } finally {
                    // Shutdown runs even when putObject throws, so the exception still reaches the
                    // caller after the client is released.
                    client.shutdown();
                }
            }

        }
        return fileUrl;
    }

    /**
     * 文件上传(OSS)
     *
     * @param env 环境变量
     * @param basePath 文件路径
     * @param uploadFile 上传对象
     * @return imageUrl URL
     */
    public static String upload(Environment env,
                                String basePath, File uploadFile) throws IOException {

        log.info("文件上传oss");
        String fileUrl = null;
        if (env != null) {
            String endpoint = env.getProperty("oss.endpoint");
            String endpointInternal = env.getProperty("oss.internal.endpoint");
            String accessKeyId = env.getProperty("oss.accessKeyId");
            String accessKeySecret = env.getProperty("oss.accessKeySecret");
            String bucketName = env.getProperty("oss.bucketName");
            // Same flow as the MultipartFile overload, except that a file that does not exist,
            // rather than an empty upload, yields null, and the key uses the file's own name.
            if (uploadFile.exists() && StringUtils.isNotEmpty(endpoint) &&
                    StringUtils.isNotEmpty(accessKeyId) &&
                    StringUtils.isNotEmpty(accessKeySecret) &&
                    StringUtils.isNotEmpty(bucketName)) {
                // 获取OSSClient
                OSSClient client = new OSSClient(endpointInternal, accessKeyId, accessKeySecret);


                String key = getImageFileName(basePath, uploadFile.getName());
                // 上传文件
                try (InputStream in = new FileInputStream(uploadFile)) {
                    PutObjectResult pr  = client.putObject(new PutObjectRequest(bucketName, key, in));
                    if (pr != null && pr.getETag() != null) {
                        fileUrl = "https://" + bucketName + "." + endpoint + "/" + key;
                        log.info("文件上传OK URL:" + fileUrl);
                    }
                } finally {
                    client.shutdown();
                }
            }

        }
        return fileUrl;
    }

    /**
     * 取得图片文件base64
     *
     * @param imagePath 文件路径
     */
    public static String getImageBase64(Environment env, String imagePath) throws IOException {
        log.info("取得图片base64值 imagePath="+imagePath);
        String imageBase64 = "";
        if (env != null) {
            String endpoint = env.getProperty("oss.endpoint");
            String endpointInternal = env.getProperty("oss.internal.endpoint");
            String accessKeyId = env.getProperty("oss.accessKeyId");
            String accessKeySecret = env.getProperty("oss.accessKeySecret");
            String bucketName = env.getProperty("oss.bucketName");
            // A blank path or any missing setting returns the empty string, not null.
            if (StringUtils.isNotEmpty(imagePath) &&
                    StringUtils.isNotEmpty(endpoint) &&
                    StringUtils.isNotEmpty(accessKeyId) &&
                    StringUtils.isNotEmpty(accessKeySecret) &&
                    StringUtils.isNotEmpty(bucketName)) {
                // 获取OSSClient
                OSSClient client = new OSSClient(endpointInternal, accessKeyId, accessKeySecret);
                try {
                    // 解析key
                    String url = URLDecoder.decode(imagePath,"utf-8");
                    int keyIndex = url.indexOf(endpoint)+endpoint.length()+1;
                    String key = url.substring(keyIndex);
                    // 取得, 读完后关闭对象内容
                    try (OSSObject object = client.getObject(new GetObjectRequest(bucketName, key))) {
                        InputStream is = object.getObjectContent();
                        byte[] imageFileBytes = getImageFileBytes(is);
                        // encode returns bytes here, which are turned into the returned string
                        // using UTF-8.
                        imageBase64 = new String(Base64.encode(imageFileBytes), "utf-8");
                    }
                } finally {
                    client.shutdown();
                }
            }

        }
        return imageBase64;
    }

    private static byte[] getImageFileBytes(InputStream is ) throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        // Copies the stream in 100-byte chunks until read returns no bytes, holding the whole
        // object in memory.
        byte[] buff = new byte[100];
        int rc = 0;
        while ((rc = is.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        byte[] imageFileBytes = swapStream.toByteArray();
        return imageFileBytes;
    }

    private static String getImageFileName(String basePath, String origName) {
        // 存放目录:image/+basePath+年月
        SimpleDateFormat sf=new SimpleDateFormat("yyyyMM");
        String ym = sf.format(new Date());
        String dir = "image/" + basePath + "/" + ym + "/";
        // 文件名：原文件名+时间戳
        int extensionPos = origName.lastIndexOf('.');
        // With no dot the whole name is the stem and the extension is empty: photo.png becomes
        // photo, then the millisecond timestamp, then .png, while README becomes README followed
        // by the timestamp.
        if (extensionPos < 0) {
            extensionPos = origName.length();
        }
        String fileName = origName.substring(0, extensionPos)
                + (new Date()).getTime() + origName.substring(extensionPos);
        return dir+fileName;
    }
}
