/*
 * Base window for each step of the registration wizard. It creates the background panel, the
 * banner and the shared Cancel, Next, Previous and Start buttons, and offers GroupLayout helpers
 * to subclasses. A subclass builds its page in compose and handles the buttons in the action
 * hooks. Callers show it with open, which composes, packs, positions and displays the frame, then
 * wires Next, Previous and Start to those hooks. Cancel disposes the frame by itself.
 */
package com.velvera.smcv.register.component;

import com.velvera.smcv.register.constants.RegistrationConstants;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Group;
import javax.swing.GroupLayout.ParallelGroup;
import javax.swing.GroupLayout.SequentialGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

/**
 * RegisterFrame
 */
public abstract class RegisterFrame extends JFrame implements RegistrationConstants {

	private static final long serialVersionUID = 2491774129777333239L;

	/**
	 * Pixel gap used as the minimum, preferred and maximum size, so these spacers never stretch.
	 */
	private static int GAP_SIZE = 30;

	// 操作向导的最外面图层
	private PanelLayout panel = new PanelLayout(this.getContentPane());

	// 顶部banner
	private SMCVBanner banner;

	protected GroupLayout layout = panel.getLayout();

	/**
	 * 大多数页面都需要这4个按钮.
	 */
	protected ExitButton btnExit;

	protected NextButton btnNext;

	protected PrevButton btnPrev;

	protected StartButton btnStart;

	protected RegisterFrame(String title) {
		super(title);
		this.banner = new SMCVBanner();
		this.btnExit = new ExitButton(this);
		this.btnNext = new NextButton();
		this.btnPrev = new PrevButton();
		// Start has no handler until open wires it, and startButtonAction does nothing unless a
		// subclass overrides it.
		this.btnStart = new StartButton();
	}

	/**
	 * 构建页面
	 */
	protected abstract void compose();

	/**
	 * 处理"PREV"按钮事件
	 */
	protected abstract void prevButtonAction();

	/**
	 * 处理"NEXT"按钮事件
	 */
	protected abstract void nextButtonAction();

	/**
	 * 处理"START"按钮事件
	 */
	public void startButtonAction() {
	}

	/**
	 * 显示操作向导的界面
	 */
	public void open() {
		// Option-pane dialogs created afterwards use US English button labels.
		JOptionPane.setDefaultLocale(Locale.US);
		// The title-bar close box does nothing, so only a dispose call, such as the Cancel
		// button's, closes the window.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// compose must add every component before pack sizes the frame from the layout.
		this.compose();
		this.pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		double width = screenSize.getWidth();
		double height = screenSize.getHeight();
		// Places the top-left corner at one third of the screen width and one quarter of its
		// height; for example, on a 1920 by 1080 screen it goes to 640,270.
		this.setLocation((int) (width / 3), (int) (height / 4));
		this.setResizable(false);
		this.setVisible(true);
		super.setAlwaysOnTop(true);

		// Listeners are attached after the frame is shown. Each one calls its hook at click time,
		// so subclass overrides run.
		this.btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextButtonAction();
			}
		});

		this.btnPrev.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevButtonAction();
			}
		});

		this.btnStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startButtonAction();
			}
		});
	}

	/**
	 * @return - 获得水平方向的顶部banner的父节点。
	 */
	protected ParallelGroup getBannerParallelGroup() {
		// GroupLayout needs every component placed on both axes, so a page pairs this horizontal
		// group with getBannerSequentialGroup. Each group adds a fixed gap after the banner.
		ParallelGroup prg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		prg.addComponent(banner);
		addGap(prg);
		return prg;
	}

	/**
	 * @return - 获得垂直方向的顶部banner的父节点。
	 */
	protected SequentialGroup getBannerSequentialGroup() {
		SequentialGroup sqg = this.layout.createSequentialGroup();
		sqg.addComponent(banner);
		addGap(sqg);
		return sqg;
	}

	/**
	 * 水平方向的按钮
	 * 
	 * @param prg
	 *            - 要将按钮放到的父节点。
	 * @param needExitButton
	 *            - 是否需要退出按钮。
	 * @param buttons
	 *            - 要放进按钮组的按钮数组。
	 */
	protected void addButtonGroupByHorizon(ParallelGroup prg, boolean needExitButton, JButton... buttons) {
		// In the horizontal parallel group the gap only sets a minimum width. The buttons then sit
		// left to right, with Cancel last when it is requested.
		addGap(prg);
		SequentialGroup btnSqg = layout.createSequentialGroup();
		if (buttons != null) {
			for (JButton btn : buttons) {
				btnSqg.addComponent(btn);
			}
		}
		if (needExitButton) {
			btnSqg.addComponent(btnExit);
		}
		prg.addGroup(btnSqg);
	}

	/**
	 * 垂直方向的按钮
	 * 
	 * @param sqg
	 *            - 要将按钮放到的父节点。
	 * @param needExitButton
	 *            - 是否需要退出按钮。
	 * @param buttons
	 *            - 要放进按钮组的按钮数组。
	 */
	protected void addButtonGroupByVertical(SequentialGroup sqg, boolean needExitButton, JButton... buttons) {
		// Vertically the buttons share one top-aligned row, below a 30-pixel gap. Call this with
		// the same buttons and needExitButton as the horizontal call, so each button is placed on
		// both axes.
		addGap(sqg);
		ParallelGroup btnPrg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		if (buttons != null) {
			for (JButton btn : buttons) {
				btnPrg.addComponent(btn);
			}
		}
		if (needExitButton) {
			btnPrg.addComponent(btnExit);
		}
		sqg.addGroup(btnPrg);
	}

	/**
	 * 添加预设间隔
	 * 
	 * @param group
	 */
	protected void addGap(Group group) {
		group.addGap(GAP_SIZE, GAP_SIZE, GAP_SIZE);
	}

	/**
	 * @param group
	 *            -组
	 * @param size
	 *            - 间隔大小
	 */
	protected void addGap(Group group, int size) {
		// Same as the fixed gap above, but with a caller-chosen size used as the minimum,
		// preferred and maximum.
		group.addGap(size, size, size);
	}

}
