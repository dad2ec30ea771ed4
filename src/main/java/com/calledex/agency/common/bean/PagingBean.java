package com.calledex.agency.common.bean;

import java.util.List;

/**
 * One page of a paged list: its rows in records.
 */
public class PagingBean<T> {

    public List<T> records;
}
