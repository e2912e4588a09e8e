package com.lanbedor.mobsite.util;

public class MoneyUtils {
}
