/*
 * Keeps undo and redo stacks of move commands for a game's views. execute pushes a command onto
 * the undo stack, empties the redo stack and runs the command; undo takes the newest command off
 * the undo stack, moves it to the redo stack and reverses it, returning false when there is
 * nothing to undo.
 */
package com.garmelor.reversi.history;

import app.ui.handlers.ActivityViews;

import java.util.List;

public final class CommandHistory {
    public final Object game;
    public final History.CommandStack redoStack;
    public final History.CommandStack undoStack;

    public CommandHistory(ActivityViews activityViews) {
        this.undoStack = new History.CommandStack();
        this.redoStack = new History.CommandStack();
        this.game = activityViews;
    }

    public final void clear() {
        this.undoStack.commands.clear();
        this.redoStack.commands.clear();
    }

    public final void execute(MoveCommand moveCommand) {
        History.CommandStack commandStack = this.undoStack;
        if (commandStack.commands.isEmpty()) {
            commandStack.commands.add(moveCommand);
        } else {
            commandStack.commands.add(moveCommand);
        }
        // A new move discards everything undone earlier, since those commands were recorded
        // against a board state that this move replaces.
        this.redoStack.commands.clear();
        moveCommand.execute((ActivityViews) this.game);
    }

    public final boolean undo() {
        History.CommandStack commandStack = this.undoStack;
        if (commandStack.commands.isEmpty()) {
            return false;
        }
        List list = commandStack.commands;
        // The last list element is the top of the stack; the command goes onto the redo stack
        // before it is undone.
        Command command = (Command) list.remove(list.size() - 1);
        this.redoStack.commands.add(command);
        // Only MoveCommand entries are expected; any other Command type fails this cast.
        // A null entry passes the cast and throws NullPointerException at the undo call.
        MoveCommand moveCommand = (MoveCommand) command;
        moveCommand.undo((ActivityViews) this.game);
        return true;
    }
}
