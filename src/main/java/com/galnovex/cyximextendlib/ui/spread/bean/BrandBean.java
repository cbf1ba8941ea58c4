package com.galnovex.cyximextendlib.ui.spread.bean;

public class BrandBean {
}
