/*
 * Uploads files through FileUtil to an OssServer started once for the class, using settings from
 * SmsTest.env, and reads them back as Base64 through the returned URL. The tests cover both upload
 * overloads, a multipart file and a plain File. They also cover a read of a key that does not
 * exist and the results when the bucket setting is blank.
 */
package com.spring.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aliyun.oss.OSSException;
import com.aliyun.oss.common.comm.IdleConnectionReaper;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.env.Environment;
import org.springframework.mock.web.MockMultipartFile;

import standin.OssServer;

/**
 * FileUtil's upload and read-back against the OSS stand-in.
 */
public class FileUtilTest {

    private static OssServer oss;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startOss() throws Exception {
        oss = OssServer.start();
    }

    @AfterClass
    public static void stopOss() {
        oss.stop();
    }

    @Test
    public void uploadsReturnTheUrlThatReadsBackAsBase64() throws Exception {
        // each OSS client stays registered with the SDK's reaper until it is shut down
        int clients = IdleConnectionReaper.size();
        // Comparing the reaper's count at the end shows that every client FileUtil created was
        // shut down, including on the failing read.
        Environment env = SmsTest.env();
        byte[] photo = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3 };
        String url = FileUtil.upload(env, "avatar", new MockMultipartFile("image", "photo.png", "image/png", photo));
        // The URL holds the folder name, a six-digit segment and the original name with digits
        // inserted before the extension, such as .../image/avatar/123456/photo42.png.
        assertTrue(url, url.matches("https://images\\.127\\.0\\.0\\.1:18603/image/avatar/\\d{6}/photo\\d+\\.png"));
        assertEquals(Base64.getEncoder().encodeToString(photo), FileUtil.getImageBase64(env, url));

        File scan = folder.newFile("scan.jpg");
        Files.write(scan.toPath(), new byte[300]);
        String scanUrl = FileUtil.upload(env, "scan", scan);
        assertTrue(scanUrl, scanUrl.contains("/image/scan/"));
        assertEquals(Base64.getEncoder().encodeToString(new byte[300]), FileUtil.getImageBase64(env, scanUrl));

        try {
            // Renaming the object to one never uploaded makes the read throw OSSException with
            // code NoSuchKey rather than return an empty string.
            FileUtil.getImageBase64(env, url.replace("photo", "missing"));
            fail();
        } catch (OSSException e) {
            assertEquals("NoSuchKey", e.getErrorCode());
        }
        assertEquals(clients, IdleConnectionReaper.size());
    }

    @Test
    public void missingSettingUploadsNothing() throws Exception {
        // An empty bucket name, placed over the file's value, makes upload return null and
        // getImageBase64 return an empty string.
        Environment env = SmsTest.env("oss.bucketName", "");
        assertNull(FileUtil.upload(env, "avatar", new MockMultipartFile("image", "photo.png", "image/png", new byte[1])));
        assertEquals("", FileUtil.getImageBase64(env, "https://images.127.0.0.1:18603/image/avatar/202612/photo1.png"));
    }
}
