package com.lanbedor.mobsite.domain;

public class CityBean {
}
