// Stand-in for the lljjcoder city picker's DistrictBean (the province-city picker has no district wheel).
package com.lljjcoder.bean;

public class DistrictBean {
}
