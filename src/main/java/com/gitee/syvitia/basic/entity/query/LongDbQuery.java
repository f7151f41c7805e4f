/*
 * Gathers everything needed for one query: keyed WHERE conditions, sort fields, join descriptions,
 * the target class and table, a time-partition value, and paging and counting settings. Conditions
 * are added through addLongDbWhere, addSort and joinWhere. Each of these validates or filters its
 * input and returns this so calls can chain. Paging settings are linked: setPageSize fills in a
 * default page number, setNeedPage(false) clears both page values, and isNeedPage throws when
 * paging is on but either value is missing. Callers should therefore set both paging values, or
 * turn paging off, before isNeedPage is called.
 */
package com.gitee.syvitia.basic.entity.query;

import com.gitee.syvitia.basic.enums.sort.LongDbSortMode;
import com.gitee.syvitia.basic.enums.sort.LongDbSortTypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LongDbQuery
{

    /**
     * 查询条件
     */
    public final Map<String, LongDbWhere>  longWhereMap = new LinkedHashMap<String, LongDbWhere>();
    /** 排序字段 */
    private final List<LongDbSort>         sortList     = new ArrayList<LongDbSort>();

    /**
     * joinWhere validates each entry before appending it here, and the order of addition is kept.
     */
    private final List<LongDbJoinWhere>    joinWhereList= new ArrayList<LongDbJoinWhere>();
    /** 查询的类型 */
    private Class<?>        classz;
    /** 表名 */
    private String          tableName;
    /** 需要匹配查询的时间分表值 */
    private String          yearMothDayArys;
    /** 页码 */
    private Integer         pageNo;
    /** 每页数量 */
    private Integer         pageSize;
    private Integer         start;
    /** 总记录数 */
    private Integer         total;
    // 统计数据重复量
    private Long            queryTotalCount;
    /**是否统计数据*/
    private boolean         isQueryCount = false;
    
    /**
     * Defaults to true, so a new query counts as paged, and isNeedPage throws until both the page
     * number and the page size are set.
     */
    private boolean         isNeedPage = true;
    
    private boolean         transObject = true;
    /**
     * 
     * <p/>
     * 添加查询条件
     * <p/>
     * 
     * @param longWhere
     * @return
     */
    public LongDbQuery addLongDbWhere(LongDbWhere longWhere)
    {
        // Validation runs first, so a null condition or a blank key throws before the map is read.
        validLongWhere(longWhere);
        LongDbWhere dbWhere = longWhereMap.get(longWhere.getWhereKey());
        String key = longWhere.getWhereKey();
        // Keys must be unique: a second condition with the same whereKey throws instead of
        // replacing the first. The LinkedHashMap keeps conditions in insertion order.
        if (null != dbWhere)
        {
            throw new RuntimeException("\u8be5\u67e5\u8be2\u6761\u4ef6\u5df2\u5b58\u5728\uff01");
        }
        longWhereMap.put(key, longWhere);
        return this;
    }

    /**
     * 
     * <p/>
     * 添加排序字段
     * <p/>
     * 
     * @param field
     * @param asc
     * @param type
     * @return
     */
    public LongDbQuery addSort(String field, LongDbSortMode asc, LongDbSortTypes type)
    {
        // Incomplete input is skipped without error: a blank field, a null mode or a null type
        // leaves the sort list unchanged.
        if (StringUtils.isBlank(field) || null == asc || null == type)
        {
            return this;
        }
        // The enum constants are stored by name, so the sort holds strings rather than enum
        // values.
        LongDbSort sort = new LongDbSort(field, asc.name(), type.name());
        sortList.add(sort);
        return this;
    }

    /**
     * 
     * 添加多表连接和查询条件
     * 
     * @param joinWhere
     * @return
     */
    public LongDbQuery joinWhere(LongDbJoinWhere joinWhere)
    {
        validJoinWhere(joinWhere);
        joinWhereList.add(joinWhere);
        return this;
    }

    /* 验证查询条件 */
    private void validLongWhere(LongDbWhere longWhere)
    {
        if (null == longWhere)
        {
            throw new RuntimeException("\u8981\u67e5\u8be2\u7684\u5bf9\u8c61\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        if (StringUtils.isBlank(longWhere.getWhereKey()))
        {
            throw new RuntimeException("\u8981\u67e5\u8be2\u7684\u5b57\u6bb5\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
    }

    /* 验证连接和查询条件 */
    private void validJoinWhere(LongDbJoinWhere joinWhere)
    {
        if (null == joinWhere)
        {
            throw new RuntimeException("\u8981\u5173\u8054\u67e5\u8be2\u7684\u5bf9\u8c61\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        // Both table names must be non-blank and at least one ON condition must be present; the
        // AND conditions and the alias map may be empty.
        if (StringUtils.isBlank(joinWhere.getWhereTableName()) || StringUtils.isBlank(joinWhere.getJoinTableName()))
        {
            throw new RuntimeException("\u8981\u5173\u8054\u67e5\u8be2\u7684\u8868\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        if (joinWhere.getOnWhereList().size() <= 0)
        {
            throw new RuntimeException("\u6ca1\u6709\u8bbe\u7f6e\u5173\u8054[ON]\u67e5\u8be2\u7684\u5b57\u6bb5\uff01");
        }
    }

    /**
     * 
     * <p/>
     * 添加排序字段
     * <p/>
     * 
     * @param field
     * @param asc
     * @return
     */
    private LongDbQuery addSort(String field, LongDbSortMode asc)
    {
        // Two-argument form that builds a sort without a type; blank or null input is skipped in
        // the same way.
        if (StringUtils.isBlank(field) || null == asc)
        {
            return this;
        }
        LongDbSort sort = new LongDbSort(field, asc.name());
        sortList.add(sort);

        return this;
    }

    public boolean isNotQueryCriteria()
    {
        // True only when no conditions, sorts or joins have been added; paging, table name and
        // class are not considered.
        if (longWhereMap.size() == 0 && sortList.size() == 0 && joinWhereList.size() == 0)
        {
            return true;
        }
        return false;
    }

    public boolean isSortQuery()
    {
        if (sortList.size() == 0)
        {
            return false;
        }
        return true;
    }

    public Integer getPageNo()
    {
        return pageNo;
    }

    public void setPageNo(Integer pageNo)
    {
        this.pageNo = pageNo;
    }

    public Integer getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(Integer pageSize)
    {
        this.pageSize = pageSize;
        // A positive size with no page yet defaults the page to 1; a page already set is kept. A
        // null size is stored as it is.
        if (null != this.pageSize && this.pageSize > 0 && null == pageNo) {
            this.pageNo = 1;
        }
    }

    public List<LongDbSort> getSortList()
    {
        return sortList;
    }

    public Class<?> getClassz()
    {
        return classz;
    }

    public void setClassz(Class<?> classz)
    {
        this.classz = classz;
    }

    public Map<String, LongDbWhere> getLongWhereMap()
    {
        return longWhereMap;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    public List<LongDbJoinWhere> getJoinWhereList()
    {
        return joinWhereList;
    }

    public String getYearMothDayArys()
    {
        return yearMothDayArys;
    }

    public void setYearMothDayArys(String yearMothDayArys)
    {
        this.yearMothDayArys = yearMothDayArys;
    }

    public Integer getStart()
    {
        return start;
    }

    public void setStart(Integer start)
    {
        this.start = start;
    }

    public Integer getTotal()
    {
        return total;
    }

    public void setTotal(Integer total)
    {
        this.total = total;
    }

    public Long getQueryTotalCount()
    {
        return queryTotalCount;
    }

    public void setQueryTotalCount(Long queryTotalCount)
    {
        this.queryTotalCount = queryTotalCount;
    }

    public boolean isQueryCount()
    {
        return isQueryCount;
    }

    public void setQueryCount(boolean isQueryCount)
    {
        this.isQueryCount = isQueryCount;
    }

    public boolean isNeedPage()
    {
        // Acts as a check as well as a getter: with paging on, a missing page number or page size
        // throws a RuntimeException.
        if(isNeedPage)
        {
            if(null == pageNo || null == pageSize)
            {
                throw new RuntimeException("\u5206\u9875\u67e5\u8be2\u7684\u9875\u7801\u548c\u6bcf\u9875\u663e\u793a\u6570\u91cf\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            }
        }
        return isNeedPage;
    }

    public void setNeedPage(boolean isNeedPage)
    {
        this.isNeedPage = isNeedPage;
        // Turning paging off clears the page number and size, so the check in isNeedPage is
        // skipped. Turning paging back on leaves both values null, so they must be set again.
        if (!isNeedPage)
        {
            this.pageNo = null;
            this.pageSize = null;
        }
    }

    public boolean isTransObject()
    {
        return transObject;
    }

    public void setTransObject(boolean transObject)
    {
        this.transObject = transObject;
    }
}
