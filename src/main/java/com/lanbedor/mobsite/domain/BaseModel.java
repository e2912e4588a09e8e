package com.lanbedor.mobsite.domain;

public class BaseModel {
}
