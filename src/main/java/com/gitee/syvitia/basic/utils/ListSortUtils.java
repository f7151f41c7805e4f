package com.gitee.syvitia.basic.utils;

import com.gitee.syvitia.basic.constant.LongDbConstant;
import com.gitee.syvitia.basic.entity.query.LongDbSort;
import com.gitee.syvitia.basic.enums.sort.LongDbSortMode;
import com.gitee.syvitia.basic.enums.sort.LongDbSortTypes;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * List集合工具类
 */
public class ListSortUtils {
    private static final Logger logger = LoggerFactory.getLogger(ListSortUtils.class);

    /**
     * 日期格式
     */
    private static SimpleDateFormat sortFormat = new SimpleDateFormat(LongDbConstant.dataTimeYmdHms);

    /**
     * 根据属性名称和升降序，动态让List进行排序
     *
     * @param list
     * @param isAsc
     * @param columnNameArr
     * @param <E>
     * @return List
     */
    public static <E> List<E> sort(List<E> list, final boolean isAsc, final String... columnNameArr) {
        // Collections.sort sorts the given list in place and is stable, so elements that compare
        // equal keep their order. The same list is returned.
        Collections.sort(list, new Comparator<E>() {
            public int compare(final E a, final E b) {
                int ret = 0;
                try {
                    // Columns are tried in order, and the first non-zero result decides.
                    for (int i = 0; i < columnNameArr.length; i++) {
                        // 获得排序的属性Field和设置成公共访问
                        ret = compareObject(columnNameArr[i], isAsc, a, b);
                        // 同一属性下的比较，结果一样则进行下一次比较，否则排序结束
                        if (0 != ret) {
                            return ret;
                        }
                    }
                } catch (Exception e) {
                    // On an exception the pair keeps the last result, which is 0 if the first
                    // column failed, so it compares as equal.
                    logger.error("执行排序异常：" + e.getMessage(), e);
                }
                return ret;
            }
        });
        return list;
    }


    /**
     * 根据属性名称和升降序，动态让List进行排序
     *
     * @param list
     * @param columnNameArr
     * @param typeArr
     * @param <E>
     * @return List
     */
    public static <E> List<E> sort(List<E> list, final String[] columnNameArr, final boolean[] typeArr) {
        // The two arrays are parallel: typeArr[i] gives the direction for columnNameArr[i].
        if (columnNameArr.length != typeArr.length) {
            throw new RuntimeException("属性数组元素个数和升降序数组元素个数不相等");
        }
        Collections.sort(list, new Comparator<E>() {
            public int compare(final E a, final E b) {
                int ret = 0;
                try {
                    for (int i = 0; i < columnNameArr.length; i++) {
                        ret = compareObject(columnNameArr[i], typeArr[i], a, b);
                        // 同一属性下的比较，结果一样则进行下一次比较，否则排序结束
                        if (0 != ret) {
                            return ret;
                        }
                    }
                } catch (Exception e) {
                    logger.error("执行排序异常：" + e.getMessage(), e);
                }
                return ret;
            }
        });
        return list;
    }

    /**
     * 根据属性名称和升降序，动态让List进行排序
     *
     * @param list
     * @param sort 排序规则
     * @param <E>
     * @return List
     */
    public static <E> List<E> sort(List<E> list, final LongDbSort sort) {
        Collections.sort(list, new Comparator<E>() {
            public int compare(final E a, final E b) {
                int ret = 0;
                try {
                    // Only an exact, case-sensitive match with the ASC name sorts ascending. Any
                    // other order value sorts descending.
                    boolean isAsc = sort.getOrder().equals(LongDbSortMode.ASC.name());
                    ret = compareObject(sort.getField(), isAsc, a, b);
                } catch (Exception e) {
                    logger.error("执行排序异常：" + e.getMessage(), e);
                }
                return ret;
            }
        });
        return list;
    }

    /**
     * 根据属性名称和升降序，动态让List进行排序
     *
     * @param list
     * @param sortList 排序规则集
     * @param <E>
     * @return List
     */
    public static <E> List<E> sort(List<E> list, final List<LongDbSort> sortList) {
        Collections.sort(list, new Comparator<E>() {
            public int compare(final E a, final E b) {
                int ret = 0;
                try {
                    for (int i = 0; i < sortList.size(); i++) {
                        LongDbSort sort = sortList.get(i);
                        boolean isAsc = sort.getOrder().equals(LongDbSortMode.ASC.name());
                        ret = compareObject(sort.getField(), isAsc, a, b);
                        // 同一属性下的比较，结果一样则进行下一次比较，否则排序结束
                        if (0 != ret) {
                            return ret;
                        }
                    }
                } catch (Exception e) {
                    logger.error("执行排序异常：" + e.getMessage(), e);
                }
                return ret;
            }
        });
        return list;
    }

    /**
     * 根据属性名称和升降序，动态让List进行排序
     *
     * @param list
     * @param sortList 排序规则集
     * @return List
     */
    public static List<String> sortStr(List<String> list, final List<LongDbSort> sortList) {
        Collections.sort(list, new Comparator<String>() {
            public int compare(final String a, final String b) {
                int ret = 0;
                try {
                    for (int i = 0; i < sortList.size(); i++) {
                        LongDbSort sort = sortList.get(i);
                        ret = compareString(sort, a, b);
                        // 同一属性下的比较，结果一样则进行下一次比较，否则排序结束
                        if (0 != ret) {
                            return ret;
                        }
                    }
                } catch (Exception e) {
                    logger.error("执行排序异常：" + e.getMessage(), e);
                }
                return ret;
            }
        });
        return list;
    }

    /**
     * 字符串转换排序
     *
     * @param sort  排序规则
     * @param one
     * @param two
     * @return
     */
    protected static int compareString(LongDbSort sort, String one, String two) throws Exception {
        boolean isAsc = sort.getOrder().equals(LongDbSortMode.ASC.name());
        Object value1 = forceGetFieldString(one, sort.getField());
        Object value2 = forceGetFieldString(two, sort.getField());
        if (StringUtils.isBlank(value1.toString()) && StringUtils.isNotBlank(value2.toString())) {
            value1 = setObjectValue(sort.getType(), value1, isAsc);
        }
        if (StringUtils.isBlank(value2.toString()) && StringUtils.isNotBlank(value1.toString())) {
            value2 = setObjectValue(sort.getType(), value2, isAsc);
        }
        String str1 = value1.toString();
        String str2 = value2.toString();
        // Numbers and dates are compared by value, so negative values, large integers and the
        // empty-value placeholders keep their order. A stored date is its epoch milliseconds; a
        // blank one has a Date placeholder.
        int ret;
        if (sort.getType().equals(LongDbSortTypes.Number.name())) {
            ret = new BigDecimal(str1).compareTo(new BigDecimal(str2));
        } else if (sort.getType().equals(LongDbSortTypes.Date.name())) {
            long time1 = value1 instanceof Date ? ((Date) value1).getTime() : Long.valueOf(str1);
            long time2 = value2 instanceof Date ? ((Date) value2).getTime() : Long.valueOf(str2);
            ret = Long.compare(time1, time2);
        } else {
            ret = str1.compareTo(str2);
        }
        return isAsc ? ret : -ret;
    }


    /***
     * 强制获取指定JSON字段的值
     *
     * @param content JSON内容
     * @param field   字段
     * @return
     */
    public static String forceGetFieldString(String content, String field) {
        // Blank content, including null, is returned unchanged.
        if (StringUtils.isBlank(content)) {
            return content;
        }
        // Takes the text after `"&"field":"` up to the next `"&"` separator, or to the end of the
        // content when no separator follows. A missing field gives "", like an empty value.
        String key = LongDbConstant.longdbTableDataTranS + field + LongDbConstant.longdbTableDataTranI;
        int index = content.indexOf(key);
        if (index < 0) {
            return "";
        }
        String newContent = content.substring(index + key.length());
        if (newContent.indexOf(LongDbConstant.longdbTableDataTranS) >= 0) {
            return newContent.substring(0, newContent.indexOf(LongDbConstant.longdbTableDataTranS));
        }
        return newContent;
    }

    /**
     * 比较两个对象的属性排序
     *
     * @param sortname 排序字段
     * @param isAsc    是否升序
     * @param a
     * @param b
     * @param <E>
     * @return
     */
    public static <E> int compareObject(String sortname, boolean isAsc, E a, E b) throws Exception {
        // A negative result puts a before b. Descending order negates the result.
        int ret = -1;
        Object value1 = forceGetFieldValue(a, sortname);
        Object value2 = forceGetFieldValue(b, sortname);

        // The type comes from value1 alone. When value1 is null it falls back to String, so a null
        // first operand gets the string placeholder even if value2 is a Number or Date.
        String sortType = null;
        // Object 通过 instanceof 关键字测试它是否是一个类的实例
        if (value1 instanceof Number) {
            sortType = LongDbSortTypes.Number.name();
        } else if (value1 instanceof Date) {
            sortType = LongDbSortTypes.Date.name();
        } else {
            sortType = LongDbSortTypes.String.name();
        }
        // 值为空排序
        if (null == value1 && null != value2) {
            value1 = setObjectValue(sortType, value1, isAsc);
        }
        if (null == value2 && null != value1) {
            value2 = setObjectValue(sortType, value2, isAsc);
        }

        String str1 = value1.toString();
        String str2 = value2.toString();
        // Numbers and dates are compared by value, so negative values and the empty-value
        // placeholder keep their order.
        if (value1 instanceof Number && value2 instanceof Number) {
            ret = new BigDecimal(str1).compareTo(new BigDecimal(str2));
        } else if (value1 instanceof Date && value2 instanceof Date) {
            ret = ((Date) value1).compareTo((Date) value2);
        } else {
            ret = str1.compareTo(str2);
        }
        return isAsc ? ret : -ret;
    }

    /***
     * 设置对象的排序值
     *
     * @param sortType
     * @param value1
     * @param isAsc
     * @return
     */
    public static synchronized Object setObjectValue(String sortType, Object value1, boolean isAsc) throws ParseException {
        // Synchronized because the shared sortFormat is not safe for parsing from several threads.
        // 空值排序
        if (sortType.equals(LongDbSortTypes.Number.name())) {
            // 数字类型顺序
            if (isAsc) {
                value1 = Float.valueOf("9999999999999999999");
            } else {
                value1 = Float.valueOf("-9999999999999999999");
            }
        } else if (sortType.equals(LongDbSortTypes.Date.name())) {
            // 日期类型顺序
            if (isAsc) {
                value1 = sortFormat.parse("5000-12-31 23:59:59");
            } else {
                value1 = sortFormat.parse("1000-12-31 23:59:59");
            }
        } else {
            // 字符串类型顺序
            if (isAsc) {
                value1 = "zzzzzzzzzzzzzzzzzzzzzzzzzzz";
            } else {
                value1 = "";
            }
        }
        return value1;
    }

    /**
     * 对字符串进行分格式补零
     *
     * @param numObj
     * @param length 字符串长度
     * @return
     */
    public static String addZero2Str(Number numObj, int length) {
        // Zero-pads the integer part to a fixed width so that plain string comparison follows
        // numeric order, e.g. 9 and 12 with length 2 become "09" and "12". Grouping is off so no
        // separators enter the compared text.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        nf.setMaximumIntegerDigits(length);
        nf.setMinimumIntegerDigits(length);
        return nf.format(numObj);
    }

    /**
     * 获取指定对象的指定属性
     *
     * @param obj       对象
     * @param fieldName 属性名
     * @return
     * @throws Exception
     */
    public static Object forceGetFieldValue(Object obj, String fieldName) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones. An unknown name throws NoSuchFieldException, which the sort comparators catch and
        // log.
        Field field = obj.getClass().getDeclaredField(fieldName);
        Object object = null;
        boolean accessible = field.isAccessible();
        // The original accessibility flag is restored after the read.
        if (!accessible) {
            field.setAccessible(true);
            object = field.get(obj);
            field.setAccessible(accessible);
            return object;
        }
        object = field.get(obj);
        return object;
    }

    /**
     * 排序文件列表（先文件夹）
     *
     * @param list  文件列表
     * @param isAsc 是否升序
     * @return
     */
    public static List<File> sortFileList(List<File> list, boolean isAsc) {
        // Directories always come before files, whatever isAsc is. Only entries of the same kind
        // are ordered by name, and that comparison is case-sensitive.
        Collections.sort(list, new Comparator<File>() {
            public int compare(File o1, File o2) {
                // 如果是文件夹，则排在前边
                if (o1.isDirectory() && o2.isFile())
                    return -1;
                // 如果是文件，则排在文件夹之后
                if (o1.isFile() && o2.isDirectory())
                    return 1;
                // 如果都是文件夹、或者都是文件
                if (isAsc) {
                    return o1.getName().compareTo(o2.getName());
                } else {
                    return o2.getName().compareTo(o1.getName());
                }
            }
        });

        return list;
    }
}
