/*
 * Adds nothing to the base bean, so it carries only the inherited type, host and port.
 */
package com.gitee.syvitia.basic.entity.matchingrule;

public class MatchingReadWrite extends MatchingBase
{
    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 1L;

    public MatchingReadWrite()
    {

    }
}
