package com.gitee.syvitia.basic.enums.sort;

/**
 * desc 排序方向：ASC 升序，其他按降序
 */
public enum LongDbSortMode {
	ASC,
	DESC
}
