package com.lanbedor.mobsite.db.model;

public class SearchHistory {
}
