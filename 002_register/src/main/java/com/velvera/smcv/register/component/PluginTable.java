/*
 * Table model that lists plug-ins as rows: a checkbox column followed by name and version text
 * columns. The rows are built once in the constructor, in argument order, and only the checkbox
 * column can be edited through the table.
 */
package com.velvera.smcv.register.component;

import com.velvera.smcv.register.bean.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * PluginTable
 */
public class PluginTable extends AbstractTableModel {

	private static final long serialVersionUID = 8067730216162238737L;

	private String[] headers = { "Check", "Plug-in Name", "Version" };

	private List<Plugin> pluginList = new ArrayList<Plugin>();

	private Object[][] data;

	/**
	 * With a null array the data grid stays unset and the list stays empty, so the model reports
	 * zero rows.
	 */
	public PluginTable(Plugin... plugins) {
		if (plugins == null) {
			return;
		}
		data = new Object[plugins.length][3];
		int row = 0;
		for (Plugin plugin : plugins) {
			pluginList.add(plugin);
			// Every row starts unchecked; row i corresponds to pluginList element i.
			data[row][0] = Boolean.FALSE;// selected
			data[row][1] = plugin.getName();
			data[row][2] = plugin.getVersion();
			row++;
		}
	}

	public int getRowCount() {
		// The row count comes from the plug-in list, which is filled in step with the data rows.
		return pluginList.size();
	}

	public int getColumnCount() {
		return headers.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return data[rowIndex][columnIndex];
	}

	/**
	 * Only the Check column can be edited, so a plug-in can be selected.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return columnIndex == 0;
	}

	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// The new value is stored in place, and listeners are notified so the view repaints that
		// cell.
		data[rowIndex][columnIndex] = value;
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	/**
	 * Column 0 reports Boolean, so JTable draws and edits it as a checkbox; every other index
	 * reports String.
	 */
	public Class getColumnClass(int c) {
		Class clazz = null;
		switch (c) {
		case 0:
			clazz = Boolean.class;
			break;
		default:
			clazz = String.class;
			break;
		}
		return clazz;
	}
}
