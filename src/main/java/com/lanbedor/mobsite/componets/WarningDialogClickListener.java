package com.lanbedor.mobsite.componets;

public interface WarningDialogClickListener {
}
