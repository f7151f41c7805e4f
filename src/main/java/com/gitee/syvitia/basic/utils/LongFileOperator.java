/*
 * Reads and writes table data files and measures them, as static helpers that each open, use and
 * close their own streams or channels, so no state is shared between calls. The readers return a
 * file's text in one string, by a channel with a 1024-byte buffer, a read-only memory mapping, a
 * RandomAccessFile, or a line reader that joins lines. Other readers return the first line, line
 * N, or the non-blank lines as a list. The writers either replace a file's contents or, under an
 * exclusive file lock, append to it or truncate it. Most failures are rethrown as
 * RuntimeException; calcFileNumber and clean only print theirs.
 */
package com.gitee.syvitia.basic.utils;

import com.gitee.syvitia.basic.config.LongDbConfig;
import com.gitee.syvitia.basic.constant.LongDbConstant;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.misc.Unsafe;

/**
 * @description 文件操作公共方法
 */
public class LongFileOperator {

    private static final Logger logger = LoggerFactory.getLogger(LongFileOperator.class);

    /**
     * 功能描述：获取表中数据文件的内容-ByteBuffer
     * */
    public static String readFileContentByByteBuffer(File tabFile) {
        // Gathers the bytes of every 1024-byte read and decodes them once at the end, as UTF-8 like
        // the other readers, so a character split across two reads stays whole. An empty file
        // returns "".
        long time1 = System.currentTimeMillis();
        StringBuffer jsonStr = new StringBuffer();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        FileInputStream in = null;
        try {

            in = new FileInputStream(tabFile);
            //获取Channel
            FileChannel fcIn = in.getChannel();
            int bSize = 1024;//1024字节,等于1kb
            ByteBuffer buffer = ByteBuffer.allocate(bSize);

            while (true) {
                //先将所有位置设为0
                buffer.clear();
                int r = fcIn.read(buffer);
                //读到尾了
                if (r == -1) {
                    break;
                }
                //缓冲区切换为读取模式
                buffer.flip();
                // buffer.limit() equals the bytes read on this pass after flip, so only those are
                // copied; bytes past the limit in the backing array are left over from an earlier
                // pass and must not be written.
                bytes.write(buffer.array(), 0, buffer.limit());
            }
            jsonStr.append(bytes.toString(LongDbConstant.longdbSystemCharset));
        } catch (Exception e) {
            throw new RuntimeException("数据库查询异常：" + e.getMessage(), e);
        } finally {
            // Closing the FileInputStream also closes the channel taken from it, so fcIn needs no
            // close of its own; a failed close is rethrown even after a successful read.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    throw new RuntimeException("关闭数据读取通道异常：" + e.getMessage(), e);
                }
            }
        }
        logger.debug("[getFileContent]获取表中数据文件的内容共耗时："
                + Float.toString((System.currentTimeMillis() - time1) / 1000F) + " 秒.");
        return jsonStr.toString();
    }

    /**
     * 功能描述：获取表中数据文件的内容-MappedByteBuffer
     * */
    public static String readFileContentByMappedBuffer(File tabFile) {
        // Maps the whole file read-only from offset 0 to its length, copies the mapping byte by
        // byte into an array of the same size, then decodes it with the system charset constant.
        long time1 = System.currentTimeMillis();
        String result = null;
        /**声明内存映射文件*/
        FileInputStream in = null;
        FileChannel fin = null;
        MappedByteBuffer map = null;
        try {
            try {
                /**将数据文件转换成FileChannel*/
                in = new FileInputStream(tabFile);
                fin = in.getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw new RuntimeException("获取数据文件流异常：" + e.getMessage(), e);
            }
            try {
                /**将已读取的文件声明成内存映射文件，否则和直接用fileChannel.read(buffer)没有区别*/
                map = fin.map(FileChannel.MapMode.READ_ONLY, 0, tabFile.length());
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException("声明内存映射异常：" + e.getMessage(), e);
            }
            /** 按文件长度分配字节数组 */
            byte[] data = new byte[(int) tabFile.length()];
            // foot counts the bytes copied; the loop ends when the mapping has none left, so the
            // last index written is the file length minus one.
            int foot = 0;
            // buffer.hasRemaining()判断此缓冲区中是否含有一个或多个元素
            while (map.hasRemaining()) {
                /**逐个字节读入data，map的位置也同步更新*/
                data[foot++] = map.get();
            }
            try {
                /**data字节流转String*/
                result = new String(data, LongDbConstant.longdbSystemCharset);
            } catch (Exception e) {
                throw new RuntimeException("转换表数据异常" + e.getMessage(), e);
            }
        } finally {
            // A mapping stays valid after its channel is closed, so the stream and channel are
            // closed first and the mapping is released last; after clean the buffer must not be
            // read again. Errors here are only logged, so a read that succeeded still returns its
            // text.
            try {
                if (in != null) in.close();
                if (null != fin) fin.close();
                if (null != map) clean(map);//立即释放MappedByteBuffer声明的内存空间(关键资源)
            } catch (Exception e) {
                logger.error("关闭数据读取通道异常：" + e.getMessage());
            }
        }
        logger.debug("[readFileContentByMappedBuffer]["+tabFile.getName()+"]获取表中数据文件的内容共耗时："
                + Float.toString((System.currentTimeMillis() - time1) / 1000F) + " 秒.");
        return result;
    }

    /**
     * 关闭 MappedByteBuffer
     */
    public static void clean(final MappedByteBuffer buffer) throws Exception {
        // Forces any changes to disk, then unmaps the buffer at once through the JDK-internal
        // sun.misc.Unsafe.invokeCleaner, its instance read by reflection.
        if (buffer == null) return;
        buffer.force();
        // Any failure inside run, for example invokeCleaner refusing a slice or duplicate buffer,
        // is printed and swallowed, so clean then leaves the mapping to be released by garbage
        // collection.
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            @Override
            @SuppressWarnings("restriction")
            public Object run() {
                try {
                    // Unsafe.getUnsafe is not open to application code, so the private static
                    // field is read instead; get(null) works because the field is static.
                    Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
                    theUnsafe.setAccessible(true);
                    ((Unsafe) theUnsafe.get(null)).invokeCleaner(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * 功能描述：获取表中数据文件的内容-RandomAccessFile
     * */
    public static String readFileContentByRandomAccess(File dataFile) {
        long time1 = System.currentTimeMillis();
        String result = null;

        RandomAccessFile fout = null;
        FileChannel fcout = null;
        try {
            // Mode "r" never creates the file; a missing file throws FileNotFoundException, which
            // the catch below wraps.
            fout = new RandomAccessFile(dataFile, "r");
            long filelength = fout.length();
            //seek跳到文件结尾
            fout.seek(filelength);
            // The channel is taken only so that the finally block can close it; nothing is read
            // through it.
            fcout = fout.getChannel();
            // Moves back to offset 0 so the read starts at the beginning; the seek to the end just
            // before has no effect on the result.
            fout.seek(0L);
            byte[] buffer = new byte[(int) filelength];
            // One read call fills an array sized to the file length taken above.
            fout.read(buffer);
            result = new String(buffer, LongDbConstant.longdbSystemCharset);
        } catch (Exception e) {
            throw new RuntimeException("将数据写入表操作异常：" + e.getMessage(), e);
        } finally {
            // Close failures are swallowed by nulling the local, so they never replace the result
            // or an exception already thrown.
            if (fcout != null) {
                try {
                    fcout.close();
                } catch (IOException e) {
                    fcout = null;
                }
            }
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    fout = null;
                }
            }
        }
        logger.debug("[readFileByContent]获取表中数据文件的内容共耗时："
                + Float.toString((System.currentTimeMillis() - time1) / 1000F) + " 秒.");
        return result;
    }


    /**
     * 功能描述：获取表中数据文件的内容-BufferedReader
     * */
    public static String readFileContentByLine(File dataFile) {
        StringBuffer fileText = new StringBuffer();
        BufferedReader bufReader = null;
        BufferedInputStream bis = null;
        String content = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(dataFile));
            // The longdbTableFileBufferedReaderSize buffer size is in chars, so each reader
            // allocates about 60 MB (2 bytes per char).
            bufReader = new BufferedReader(new InputStreamReader(bis, LongDbConstant.longdbSystemCharset), LongDbConfig.longdbTableFileBufferedReaderSize);
            // readLine drops each line terminator and the lines are appended with nothing between
            // them, so a file holding "a\nb\n" comes back as "ab".
            while ((content = bufReader.readLine()) != null) {
                fileText.append(content);
            }
        } catch (Exception e) {
            // Any failure, including a missing file, comes back as an unchecked exception.
            throw new RuntimeException("读取数据文件异常：" + e.getMessage(), e);
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    bufReader = null;
                }
            }
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    bis = null;
                }
            }
        }
        return fileText.toString();
    }

    /**
     * 功能描述：获取文件中第一行的数据行
     * 输入参数：文件对象
     * 返回参数：第一行的数据行内容（String）
     */
    public static String readFileOneLine(File file) {
        BufferedReader bufReader = null;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            // Only the text up to the first line terminator is read; the rest of the file is never
            // decoded.
            bufReader = new BufferedReader(new InputStreamReader(bis, LongDbConstant.longdbSystemCharset), LongDbConfig.longdbTableFileBufferedReaderSize);
            // 第一行信息
            return bufReader.readLine();
        } catch (Exception e) {
            // Any failure, including a missing file, comes back as an unchecked exception. An
            // empty file gives null.
            throw new RuntimeException("读取数据文件异常：" + e.getMessage(), e);
        } finally {
            if (null != bufReader) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    bufReader = null;
                }
            }
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    bis = null;
                }
            }
        }
    }

    /**
     * 功能描述：获取文件中第N行的数据行
     * 输入参数：文件对象，行号
     * 返回参数：第N行的数据行内容（String）
     */
    public static String readFileSomeLineData(File file, int rowNumber) {
        String content = null;
        BufferedReader bufReader = null;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            bufReader = new BufferedReader(new InputStreamReader(bis, LongDbConstant.longdbSystemCharset), LongDbConfig.longdbTableFileBufferedReaderSize);
            // Rows are counted from 1. If rowNumber is below 1 or past the last line, the loop
            // reaches the end and null is returned. A failure comes back as an unchecked exception.
            int number = 1;
            while ((content = bufReader.readLine()) != null) {
                // Example: with rowNumber 3 on a five-line file, number reaches 3 while content
                // holds the third line, the loop breaks and that line is returned.
                if (number == rowNumber) {
                    break;
                }
                number++;
            }
        } catch (Exception e) {
            throw new RuntimeException("读取数据文件异常：" + e.getMessage(), e);
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    bufReader = null;
                }
            }
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    bis = null;
                }
            }
        }
        return content;
    }

    /**
     * 功能描述：读文件，把文件逐行读取到LIST对象中
     * 输入参数：文件对象（包含了文件的路径信息）
     * 返回参数：数据列表（List<String>）
     */
    public static List<String> readFileToList(File file) {
        BufferedReader bufReader = null;
        BufferedInputStream bis = null;
        // An empty file, or one holding only blank lines, gives an empty list rather than null.
        List<String> list = new ArrayList<String>();
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            bufReader = new BufferedReader(new InputStreamReader(bis, LongDbConstant.longdbSystemCharset), LongDbConfig.longdbTableFileBufferedReaderSize);
            String content = null;
            while ((content = bufReader.readLine()) != null) {
                // Blank lines are dropped, so list positions do not match file line numbers. A
                // missing file or a failed read comes back as an unchecked exception.
                if (StringUtils.isNotBlank(content)) {
                    list.add(content);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("读取数据文件异常：" + e.getMessage(), e);
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    bufReader = null;
                }
            }
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    bis = null;
                }
            }
        }
        return list;
    }

    /**
     * 功能描述：在表的索引记录文件中追加索引记录
     * 输入参数：索引记录文件对象，索引记录文件的内容，索引记录文件是否置空
     * 返回参数：无
     */
    public static void writeAvailableTableFileContent(File availableTableFile, String content, boolean isEmpty) {
        RandomAccessFile fout = null;
        FileChannel fcout = null;
        try {
            // Mode "rw" creates the file if it is missing, so the first write to a new file needs
            // no separate create step.
            fout = new RandomAccessFile(availableTableFile, "rw");
            fcout = fout.getChannel();
            FileLock flout = null;
            // Retries until tryLock gets the lock: it throws while this JVM holds one and returns
            // null while another process does. The lock is held only around the write below.
            while (true) {
                try {
                    flout = fcout.tryLock();
                    if (null != flout) {
                        break;
                    }
                } catch (Exception e) {
                    logger.debug("插入数据，给表上锁异常："+e.getMessage(), e);
                }
            }
            // setLength(0) truncates the file and, since the pointer was at the old end, pulls it
            // back to 0, so content is written from the start. Otherwise the pointer stays at the
            // end and content is appended: on a 10-byte file, writing starts at offset 10.
            if (isEmpty) {//置空
                fout.seek(fout.length());
                fout.setLength(0L);
            } else {//不置空
                fout.seek(fout.length());
            }
            fout.write(content.getBytes(LongDbConstant.longdbSystemCharset));
            // The lock is released before the channel is closed; closing the channel would also
            // release any lock it still holds.
            flout.release();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("将数据写入表操作异常：" + e.getMessage(), e);
        } finally {
            if (fcout != null) {
                try {
                    fcout.close();
                } catch (IOException e) {
                    fcout = null;
                }
            }
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    fout = null;
                }
            }
        }
    }


    /**
     * 功能描述：将数据写入文件-FileWriter
     * */
    public static void writeFileByFileWriter(File file, String content) {
        FileWriter fw = null;
        try {
            // FileWriter truncates an existing file and creates a missing one, so the file ends up
            // holding only the content, in UTF-8 like the readers expect.
            fw = new FileWriter(file, Charset.forName(LongDbConstant.longdbSystemCharset));
            fw.write(content);
            fw.flush();
        } catch (Exception e) {
            throw new RuntimeException("写入数据文件异常：" + e.getMessage(), e);
        } finally {
            try {
                // A failed close is rethrown as unchecked, so a caller can see a write error even
                // after flush returned.
                if (null != fw) fw.close();
            } catch (Exception e) {
                throw new RuntimeException("写入数据关闭读取文件流通道异常：" + e.getMessage(), e);
            }
        }
    }

    /**
     * 功能描述：将数据写入文件-流
     * */
    public static void writeFileByStream(File file, String content) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file or creates a missing one; content is
            // encoded once with the system charset constant and written in a single call.
            out = new FileOutputStream(file);
            out.write(content.getBytes(LongDbConstant.longdbSystemCharset));
            out.flush();
        } catch (Exception e) {
            throw new RuntimeException("写入数据文件异常：" + e.getMessage(), e);
        } finally {
            try {
                if (null != out) out.close();
            } catch (Exception e) {
                throw new RuntimeException("写入数据关闭读取文件流通道异常：" + e.getMessage(), e);
            }
        }
    }

    /**
     * function describe: 计算文件记录数
     * */
    public static Integer calcFileNumber(File file) {
        // A null or missing file gives null, not 0; callers must check before unboxing the result.
        if (null != file && file.exists()) {
            LineNumberReader lineNumberReader = null;
            try {
                /**LineNumberReader 是一个缓冲字符输入流，可以追踪当前读取的行数*/
                lineNumberReader = new LineNumberReader(new FileReader(file));
                long fileLength = file.length();
                /**它的实现策略是直接跳过字符数*/
                lineNumberReader.skip(fileLength);
                // getLineNumber counts the line terminators the reader passed while skipping; the
                // file's byte length serves as the number of chars to skip.
                return lineNumberReader.getLineNumber();
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException also gives null, after printing the trace, so null does not tell
                // a missing file from a failed read.
                return null;
            } finally {
                /**必须保证将流关闭*/
                try {
                    if (null != lineNumberReader) lineNumberReader.close();//关闭流
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return null;
        }
    }

    /**
     * 功能描述：获取文件大小单位
     * */
    public static String getFileSize(long size) {
        // 1024 to the third power is 1073741824, which still fits in an int.
        int GB = 1024 * 1024 * 1024;//定义GB的计算常量
        int MB = 1024 * 1024;//定义MB的计算常量
        int KB = 1024;//定义KB的计算常量
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String resultSize = "";
        // Units are tried from largest to smallest with integer division, so the first unit the
        // size reaches wins. Example: 1536 gives 0 for GB and MB and 1 for KB, so the result is
        // 1536 / 1024 = "1.50KB".
        if (size / GB >= 1) {
            //如果当前Byte的值大于等于1GB
            resultSize = df.format(size / (float) GB) + "GB";
        } else if (size / MB >= 1) {
            //如果当前Byte的值大于等于1MB
            resultSize = df.format(size / (float) MB) + "MB";
        } else if (size / KB >= 1) {
            //如果当前Byte的值大于等于1KB
            resultSize = df.format(size / (float) KB) + "KB";
        } else {
            // Sizes below 1024, and any negative size, are printed as whole bytes, for example 500
            // gives "500B".
            resultSize = size + "B";
        }
        return resultSize;
    }

    /**
     * 功能描述：获取文件总行数
     * */
    public static long getFileLineNumber(File file) {
        // A null or missing file gives 0, and a read failure is logged and rethrown, unlike
        // calcFileNumber, which returns null in both cases.
        if (null != file && file.exists()) {
            try {
                long fileLength = file.length();
                // try-with-resources closes the reader, and the FileReader it wraps, even when
                // skip throws.
                try (LineNumberReader lineNumberReader = new LineNumberReader(new FileReader(file))) {
                    lineNumberReader.skip(fileLength);
                    return lineNumberReader.getLineNumber();
                }
            } catch (Exception e) {
                logger.error("获取文件行数异常：{}", e.getMessage());
                throw new RuntimeException(e);
            }
        } else {
            return 0;
        }
    }
}
