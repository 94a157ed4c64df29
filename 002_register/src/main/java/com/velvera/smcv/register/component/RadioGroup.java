/*
 * Builds one styled radio button per RadioProperty and puts them all in one ButtonGroup, so at
 * most one is selected at a time. It then reports the command string of the selected button.
 * Callers lay out the buttons taken from getRdnList.
 */
package com.velvera.smcv.register.component;

import com.velvera.smcv.register.bean.RadioProperty;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JRadioButton;

/**
 * RadioGroup. 单选按钮组件
 */
public class RadioGroup implements SharedProperty {

	// 所有单选按钮
	private List<JRadioButton> rdnList = new ArrayList<JRadioButton>();

	private ButtonGroup btng = new ButtonGroup();

	public RadioGroup(RadioProperty... props) {
		if (props == null) {
			return;
		}
		int position = 0;
		for (RadioProperty prop : props) {
			JRadioButton rdn = new JRadioButton(prop.getText());
			rdn.setActionCommand(prop.getCommand());
			rdn.setFont(textFont);
			rdn.setForeground(inputColor);
			rdn.setOpaque(true);
			rdn.setBackground(bgColor);
			// The first button starts selected, so getSelectedCommand returns a command as soon as
			// any entries exist.
			if (position == 0) {
				rdn.setSelected(true);
			}
			rdnList.add(rdn);
			btng.add(rdn);
			position++;
		}
	}

	public List<JRadioButton> getRdnList() {
		return rdnList;
	}

	/**
	 * @return - 获取选中的按钮对应的命令标识。
	 */
	public String getSelectedCommand() {
		ButtonModel model = btng.getSelection();
		// When no button is selected, for example with no entries, an empty string is returned
		// instead of null.
		return model == null ? "" : model.getActionCommand();
	}

}
