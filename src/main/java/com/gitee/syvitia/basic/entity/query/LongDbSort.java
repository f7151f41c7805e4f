package com.gitee.syvitia.basic.entity.query;

/**
 * One sort key of a query: the field, the LongDbSortMode name and the LongDbSortTypes name.
 */
public class LongDbSort
{
    // 排序字段
    private String field;
    // 排序方向
    private String order;
    // 排序的数据类型
    private String type;

    public LongDbSort(String field, String order)
    {
        this.field = field;
        this.order = order;
    }

    public LongDbSort(String field, String order, String type)
    {
        this.field = field;
        this.order = order;
        this.type = type;
    }

    public String getField()
    {
        return field;
    }

    public String getOrder()
    {
        return order;
    }

    public String getType()
    {
        return type;
    }
}
