/*
 * Shows the progress and outcome of an install or uninstall run and, on success, moves the wizard
 * on. As a Callable, call() opens the frame and returns true, so it can be run through a
 * FutureTask or executor. While work runs, setProcessingMessage appends log lines to a read-only
 * text area, and registerFinished is then called with the result. On failure the frame stays open
 * with a Finish button; on success it branches on the RegisterOption held in the shared
 * RegistrationData and then disposes itself.
 */
package com.velvera.smcv.register;

import com.velvera.smcv.register.bean.ErrorMessage;
import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.component.FinishButton;
import com.velvera.smcv.register.component.ImageLabel;
import com.velvera.smcv.register.component.RegisterFrame;
import com.velvera.smcv.register.component.SharedProperty;
import com.velvera.smcv.register.component.TitleLabel;
import com.velvera.smcv.register.enume.RegisterOption;
import com.velvera.smcv.register.task.StartTomcat;

import java.awt.Dimension;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class RegistrationProcessing extends RegisterFrame implements Callable<Boolean>, SharedProperty {
  private static final long serialVersionUID = 509577385023585386L;
  
  private static final String TITLE = "Processing";
  private static final String LABEL_TEXT = "PROCESSING... ";
  private static final String MSG_NEXT = "Continue to the next step.";
  
  private static final String IMG_PROCESSING = "processing.gif";
  private static final String IMG_FAIL = "fail.png";
  private static final String IMG_DONE = "done.png";
  
  private ImageLabel lblProcess = new ImageLabel(LABEL_TEXT, IMG_PROCESSING);
  private FinishButton btnFinish = new FinishButton(this);
  private TitleLabel warn1 = new TitleLabel("** To clean the cached data,");
  private TitleLabel warn2 = new TitleLabel("   please restart vCenter after uninstalling the plug-in.");
  private JTextArea msgArea = new JTextArea();
  
  private RegistrationData data;
  private ErrorMessage registerError;
  
  protected RegistrationProcessing(RegistrationData data) {
    super(TITLE);
    this.data = data;
    
    // The Finish button and both warning labels start hidden and are shown only by
    // registerFinished, on failure and after an uninstall respectively.
    btnFinish.setVisible(false);
    
    warn1.warn();
    warn1.setVisible(false);
    warn2.warn();
    warn2.setVisible(false);
    
    // Setting every size hint to the same 600 by 300 keeps the log area at a fixed size however
    // much text is appended.
    Dimension dms = new Dimension(600, 300);
    msgArea.setSize(dms);
    msgArea.setPreferredSize(dms);
    msgArea.setMinimumSize(dms);
    msgArea.setMaximumSize(dms);
    msgArea.setFont(prsnFont);
    msgArea.setEditable(false);
  }
  
  @Override
  protected void compose() {
    // Hidden components still take their space, so showing the Finish button or the warnings later
    // does not shift the rest of the layout.
    layout.setHonorsVisibility(false);
    GroupLayout.ParallelGroup prg = getBannerParallelGroup();
    
    prg.addComponent(lblProcess);
    prg.addComponent(warn1);
    prg.addComponent(warn2);
    prg.addComponent(msgArea);
    
    addButtonGroupByHorizon(prg, Boolean.FALSE, btnFinish);
    layout.setHorizontalGroup(prg);
    
    GroupLayout.SequentialGroup sqg = getBannerSequentialGroup();
    sqg.addComponent(lblProcess);
    sqg.addComponent(warn1);
    sqg.addComponent(warn2);
    sqg.addComponent(msgArea);
    
    addButtonGroupByVertical(sqg, Boolean.FALSE, btnFinish);
    layout.setVerticalGroup(sqg);
  }
  
  @Override
  protected void prevButtonAction() {}
  @Override
  protected void nextButtonAction() {}
  
  /**
   * err must not be null, since isError is called on it directly.
   */
  public void registerFinished(ErrorMessage err) {
    this.registerError = err;
    
    if (registerError.isError()) {
      lblProcess.setImage(IMG_FAIL);
      lblProcess.setText(err.getMessage());
      btnFinish.setVisible(true);
      
      // The frame is not disposed on this path, leaving the failure message and the Finish button
      // for the user.
      JOptionPane.showMessageDialog(this, "Process Failed.", "ERROR", JOptionPane.ERROR_MESSAGE);
    } else {
      lblProcess.setImage(IMG_DONE);
      
      RegisterOption opt = data.getRegistration();
      
      // Built from the option's display text, with a trailing newline so that MSG_NEXT or the
      // closing notice starts on its own line in the dialogs below.
      String done = "Process Succeed. " + opt.getText() + " Done. \n";
      
      final String CONGRATS = "CONGRATS";
      
      switch (opt) {
      case NEW:
        lblProcess.setText(done);
        
        // Tomcat is started on its own thread and the task's result is never read, so the dialog
        // and RegistrationCheck open without waiting for it.
        FutureTask<Boolean> task = new FutureTask<Boolean>(new StartTomcat(data.getPluginList())); 
        new Thread(task).start();
        
        JOptionPane.showMessageDialog(this, done + MSG_NEXT, CONGRATS, JOptionPane.INFORMATION_MESSAGE);
        RegistrationCheck rec = new RegistrationCheck(data);
        rec.open();
        
        break;
      case CANCEL:
        // The warnings are only seen while the modal dialog below is up, because the frame is
        // disposed once it closes.
        warn1.setVisible(true);
        warn2.setVisible(true);
        lblProcess.setText(done);
        JOptionPane.showMessageDialog(this, done + "This tool will be closed.", CONGRATS, JOptionPane.INFORMATION_MESSAGE);
        break;
      default:
        break;
      }
      
      // Reached on every success, including options other than NEW and CANCEL, which get only the
      // done image.
      dispose();
    }
  }
  
  @Override
  public Boolean call() throws Exception {
    this.open();
    return true;
  }

  public void setProcessingMessage(String msg) {
    // Each message is preceded by a newline, so the first one leaves a blank first line in the
    // initially empty area.
    msgArea.setText(msgArea.getText() + "\n" + msg);
  }
}
