/*
 * Packs files and folders into a zip archive and unpacks an archive into a target folder. zipFiles
 * passes each given file to addFileToZip, which recurses into folders and builds entry names from
 * the relative path. unzipFile creates the target, checks each entry's resolved path against it,
 * then creates folders or copies bytes in 1 MiB chunks. Existing files with the same name are
 * overwritten on unzip.
 */
package app.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Zip helpers that pack files into zip archives and unpack them again.
 */
public class ZipUtil {
    /**
     * @param zippedFile 压缩文件
     * @param newPath    解压缩到的路径
     * @Description: 解压zip压缩文件
     */
    public static void unzipFile(File zippedFile, String newPath)throws ZipException, IOException {
        File newDir = new File(newPath);
        if (!newDir.exists()) {
            newDir.mkdirs();
        }
        // The canonical form resolves symbolic links and ".." so the containment check below
        // compares real locations.
        String canonicalDir = newDir.getCanonicalPath();
        ZipFile zipFile = new ZipFile(zippedFile);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                InputStream in = zipFile.getInputStream(entry);
                // Entry names use '/', which File on Android treats as a separator; e.g. newPath
                // "/out" and entry "a/b.txt" give "/out/a/b.txt".
                String filePath = newPath +File.separator+ entry.getName();
                File file = new File(filePath);
                // The check judges the path actually written.
                // An entry such as "../x" that resolves outside newPath aborts with ZipException, and
                // files extracted before it stay on disk.
                String canonicalFile = file.getCanonicalPath();
                // Comparing against canonicalDir plus a separator stops a sibling such as "/out2"
                // from passing as inside "/out".
                if (!canonicalFile.equals(canonicalDir)
                        && !canonicalFile.startsWith(canonicalDir + File.separator)) {
                    in.close();
                    // The archive is closed here and again by the outer finally; closing a ZipFile
                    // a second time has no effect.
                    zipFile.close();
                    throw new ZipException("Entry is outside of the target dir: " + entry.getName());
                }
                //目录条目只创建目录
                if (entry.isDirectory()) {
                    file.mkdirs();
                    in.close();
                    continue;
                }
                //判断路径是否存在,不存在则创建文件路径
                if (!file.exists()) {
                    // Archives need not list a folder entry before its files, so parent folders
                    // are created on demand.
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                }
                //保存文件路径
                OutputStream out = new FileOutputStream(file);
                try {
                    int len;
                    byte[] buf = new byte[1024 * 1024];
                    // Copies until read returns -1 at the end of the entry; each entry's streams
                    // are closed in the finally, so handles do not pile up over a large archive.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
        } finally {
            zipFile.close();
        }
    }

    /**
     * @param fileName file
     * @throws FileNotFoundException
     * @throws IOException
     * @Description: 压缩文件存储位置
     */
    private static void addFileToZip(File fileName, ZipOutputStream zip, String pathName)
            throws FileNotFoundException, IOException {
        // Builds the entry name from the parent path: zipping folder "docs" that holds "a.txt"
        // gives "docs" and then "docs/a.txt"; a top-level file keeps just its name.
        pathName += pathName.trim().length() == 0 ? "" : File.separator;
        pathName += fileName.getName();
        if (!fileName.isDirectory()) {
            byte[] buffer = new byte[1024 * 1024];
            BufferedInputStream is = new BufferedInputStream(
                    new FileInputStream(fileName), 1024 * 1024);
            try {
                ZipEntry entry = new ZipEntry(pathName);
                zip.putNextEntry(entry);
                int len;
                while ((len = is.read(buffer)) != -1) {
                    zip.write(buffer, 0, len);
                }
            } finally {
                is.close();
            }
            // flush and then closeEntry finish this entry before the next putNextEntry.
            zip.flush();
            zip.closeEntry();
        } else {
            // Directory
            File[] children = fileName.listFiles();
            // Folders get no entry of their own, so an empty folder leaves nothing in the archive.
            for (File child : children) {
                addFileToZip(child, zip, pathName);
            }
        }
    }

    /**
     * @param files   待压缩的文件
     * @param zipFile 生成的zip文件
     * @Description: 压缩文件
     */
    public static void zipFiles(Collection<File> files, File zipFile) throws IOException {
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), 1024 * 1024));
        try {
            for (File file : files) {
                addFileToZip(file, zipOut, "");
            }
        } finally {
            // Closing writes the zip central directory; without it the archive cannot be read.
            zipOut.close();
        }
    }
}
