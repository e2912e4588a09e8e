package com.lanbedor.mobsite.domain;

public class GoodsPopBean {
}
