/*
 * Sorts lists in place by several sort keys, each giving a field, a direction and a value type.
 * Both public methods build a comparator that walks the keys in order, reads the key's field from
 * each element through ListSortUtils, and passes the two values to execSortOperator. The first key
 * that tells the elements apart decides their order, while later keys only break ties. sortString
 * handles string rows and sortObject handles objects; both share the same comparison rules.
 */
package com.gitee.syvitia.basic.utils;

import com.gitee.syvitia.basic.entity.query.LongDbSort;
import com.gitee.syvitia.basic.enums.sort.LongDbSortMode;
import com.gitee.syvitia.basic.enums.sort.LongDbSortTypes;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description 数据排序公共方法
 */
public class MySortList<E> {

    private static final Logger logger = LoggerFactory.getLogger(MySortList.class);

    /**
     * function describe: 对String类型的数据字符串进行排序
     * 输入参数：字符串数据列表、排序对象
     * 输出参数：排序后的字符串数据列表
     */
    public static List<String> sortString(List<String> list, final List<LongDbSort> sortList) {
        // Collections.sort is stable and sorts the given list in place; the returned list is that
        // same object, not a copy.
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String arg1, String arg2) {
                int result = 0;
                // Keys are applied in list order; with an empty sort list every pair compares
                // equal and the list keeps its order.
                for (int i = 0; i < sortList.size(); i++) {
                    LongDbSort sort = sortList.get(i);
                    try {
                        // Only an exact, case-sensitive match of the ASC name sorts ascending; any
                        // other order value, including null from a failed match, sorts descending.
                        boolean isAsc = sort.getOrder().equals(LongDbSortMode.ASC.name());
                        Object obj1 = ListSortUtils.forceGetFieldString(arg1, sort.getField());
                        Object obj2 = ListSortUtils.forceGetFieldString(arg2, sort.getField());
                        result = execSortOperator(obj1, obj2, isAsc, sort.getType());
                        if (0 != result) {
                            break;
                        }
                    } catch (Exception e) {
                        // A failing key leaves result at 0, the value from the earlier tied keys,
                        // so that key counts as a tie and the next key is tried.
                        logger.error("数据排序异常：{}", e.getMessage());
                    }
                }
                return result;
            }
        });
        return list;
    }

    /**
     * function describe: 按排序类型和排序方向比较两个值
     * */
    private static int execSortOperator(Object obj1, Object obj2, boolean isAsc, String sortType) throws Exception {
        int result = 0;
        //如果数据为空，则按排序类型和排序方向设置替代值
        if (null == obj1 || StringUtils.isBlank(obj1.toString())) {//数据为空值
            obj1 = ListSortUtils.setObjectValue(sortType, obj1, isAsc);
        }
        if (null == obj2 || StringUtils.isBlank(obj2.toString())) {//数据为空值
            obj2 = ListSortUtils.setObjectValue(sortType, obj2, isAsc);
        }
        //将数据分为字符串、日期、数字三种类型
        if (sortType.equals(LongDbSortTypes.String.name())) {
            // String values are compared lexicographically by char value, so "10" sorts before
            // "9".
            result = obj1.toString().compareTo(obj2.toString());
        } else if (sortType.equals(LongDbSortTypes.Date.name())) {
            // The long difference is reduced to its sign instead of cast to int, because casting a
            // millisecond gap to int could overflow and flip the order.
            // A blank value has a Date placeholder, so a Date may meet a string of epoch
            // milliseconds, the form a stored value has.
            long time1 = obj1 instanceof Date ? ((Date) obj1).getTime() : Long.valueOf(obj1.toString());
            long time2 = obj2 instanceof Date ? ((Date) obj2).getTime() : Long.valueOf(obj2.toString());
            long time = time1 - time2;
            // 1升序 -1降序
            if (time > 0l) {
                result = 1;
            } else if (time < 0) {
                result = -1;
            } else {
                result = 0;
            }
        } else if (sortType.equals(LongDbSortTypes.Number.name())) {
            // 按照数字类型的数据排序
            if (null == obj1) {
                // A value still null after substitution compares as zero.
                obj1 = "0";
            }
            if (null == obj2) {
                obj2 = "0";
            }
            // Values are compared numerically and exactly, so "10" sorts after "9", unlike a String
            // compare, and 16777217 sorts after 16777216.
            result = new BigDecimal(obj1.toString()).compareTo(new BigDecimal(obj2.toString()));
        } else {
            // Any sort type other than String, Date or Number falls back to the string comparison;
            // a null sortType throws here and the caller treats that key as a tie.
            result = obj1.toString().compareTo(obj2.toString());
        }
        // Direction is applied once, at the end, for every type: an ascending result of 1 becomes
        // -1 for a descending key.
        if (!isAsc) {
            result = -result;
        }
        return result;
    }

    /**
     * function describe: 对Object类型的数据进行排序
     * 输入参数：对象数据列表、排序对象
     * 输出参数：无（直接对传入的列表排序，不用返回）
     */
    public void sortObject(List<E> list, final List<LongDbSort> sortList) {
        // Works like sortString, except that values are read with forceGetFieldValue; the caller's
        // list is reordered in place and nothing is returned.
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object arg1, Object arg2) {
                int result = 0;
                for (int i = 0; i < sortList.size(); i++) {
                    LongDbSort sort = sortList.get(i);
                    try {
                        boolean isAsc = sort.getOrder().equals(LongDbSortMode.ASC.name());
                        Object obj1 = ListSortUtils.forceGetFieldValue(arg1, sort.getField());
                        Object obj2 = ListSortUtils.forceGetFieldValue(arg2, sort.getField());
                        result = execSortOperator(obj1, obj2, isAsc, sort.getType());
                        if (0 != result) {
                            break;
                        }
                    } catch (Exception e) {
                        logger.error("数据排序异常：{}", e.getMessage());
                    }
                }
                return result;
            }
        });
    }
}
