/*
 * Holds a running query count. addCurrQueryCount is synchronized, so concurrent adds on one
 * instance apply one at a time, each adding its int to the long total.
 */
package com.gitee.syvitia.basic.entity.query;

public class QueryResultEntity
{
    private long currQueryCount;
    
    public synchronized void addCurrQueryCount(int number)
    {
        this.currQueryCount = this.currQueryCount + number;
    }

    public QueryResultEntity()
    {
        
    }

    public long getCurrQueryCount()
    {
        return currQueryCount;
    }

    public void setCurrQueryCount(long currQueryCount)
    {
        this.currQueryCount = currQueryCount;
    }

}
